package raldadex.relax;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Code module that keeps the app's settings: a map that is read from a file in internal storage on
 * first use and written back by _savesettings.
 */
public class statemanager {
private static statemanager mostCurrent = new statemanager();
public Common __c = null;
public main _main = null;
public mediaservice _mediaservice = null;
public timerservice _timerservice = null;
public webdialog _webdialog = null;
public misc _misc = null;
public starter _starter = null;
public labelsextra _labelsextra = null;
/**
 * Created uninitialized by _process_globals. IsInitialized being false marks the settings as not
 * yet loaded.
 */
public static anywheresoftware.b4a.objects.collections.Map _settings = null;
public static String _settingsfile = "";

public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public static String  _getsetting2(BA _ba,String _key,String _defaultvalue) throws Exception{
_loadsettings(_ba);
// A missing key returns the default, for example "true" for "showinstructions" on a first start.
return BA.ObjectToString(_settings.GetDefault((Object)(_key),(Object)(_defaultvalue)));
}
/**
 * Reads the settings file once per process; without a file the settings start empty.
 */
public static String  _loadsettings(BA _ba) throws Exception{
if (_settings.IsInitialized()) { 
return "";};
if (Common.File.Exists(Common.File.getDirInternal(),_settingsfile)) { 
// ReadMap replaces the map object rather than filling the existing one.
_settings = Common.File.ReadMap(Common.File.getDirInternal(),_settingsfile);
 }else {
_settings.Initialize();
 };
return "";
}
public static String  _process_globals() throws Exception{
_settings = new anywheresoftware.b4a.objects.collections.Map();
_settingsfile = "settings.txt";
return "";
}
public static String  _savesettings(BA _ba) throws Exception{
_loadsettings(_ba);
// Writes the whole map, replacing the file's contents.
Common.File.WriteMap(Common.File.getDirInternal(),_settingsfile,_settings);
return "";
}
/**
 * Changes only the map in memory until _savesettings is called.
 */
public static String  _setsetting(BA _ba,String _key,String _value) throws Exception{
_loadsettings(_ba);
_settings.Put((Object)(_key),(Object)(_value));
return "";
}
}
