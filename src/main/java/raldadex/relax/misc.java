/*
 * Opens store pages by building a VIEW intent whose URL depends on the marketplace name held in
 * main, then starting it as an activity. Three routines share this pattern: one for the
 * publisher's other apps, one for the full package, and one for rating, which switches to the
 * full-package page when ads are off. The module keeps no state of its own. It reads main's
 * marketplace and ads flags through the static mostCurrent instance.
 */
package raldadex.relax;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;

public class misc {

public misc() {
}
/**
 * Single static instance through which the static routines reach other modules' fields, such as
 * main's marketplace name.
 */
private static misc mostCurrent = new misc();
public Common __c = null;
public main _main = null;
public mediaservice _mediaservice = null;
public timerservice _timerservice = null;
public statemanager _statemanager = null;
public webdialog _webdialog = null;
public starter _starter = null;
public labelsextra _labelsextra = null;

public static Object getObject() {
    // As a static code module it has no per-instance object to return, so this always throws.
    throw new RuntimeException("Code module does not support this method.");
}
public static String _process_globals() throws Exception{
return "";
}
public static String  _moreapps(BA _ba) throws Exception{
IntentWrapper _i = null;
String _url = "";
_i = new IntentWrapper();
_url = "";
// pick the store listing of the publisher's other apps
switch (BA.switchObjectToInt(mostCurrent._main._marketplace,"Amazon","Google")) {
case 0: 
_url = "amzn://apps/android?s=Example Studio";
 break;
case 1: 
_url = "market://search?q=pub:Example Studio";
 break;
}
;
// switchObjectToInt gives 0 or 1 for the two listed names; any other marketplace value matches no
// case, so the URL is still the empty string set above when the intent is built.
_i.Initialize("android.intent.action.VIEW",_url);
mostCurrent.__c.StartActivity(_ba,(Object)(_i.getObject()));
return "";
}
/**
 * Opens the store page of the full package, raldadex.relaxfull, in the matching marketplace.
 */
public static String  _proapp(BA _ba) throws Exception{
IntentWrapper _i = null;
String _url = "";
_i = new IntentWrapper();
_url = "";
switch (BA.switchObjectToInt(mostCurrent._main._marketplace,"Amazon","Google")) {
case 0: 
_url = "amzn://apps/android?p=raldadex.relaxfull";
 break;
case 1: 
_url = "market://details?id=raldadex.relaxfull";
 break;
}
;
_i.Initialize("android.intent.action.VIEW",_url);
mostCurrent.__c.StartActivity(_ba,(Object)(_i.getObject()));
return "";
}
public static String  _rateapp(BA _ba) throws Exception{
IntentWrapper _i = null;
String _url = "";
// without ads this is the full version, so rating leads to the pro listing instead
if (mostCurrent._main._adsenabled==mostCurrent.__c.False) { 
_proapp(_ba);
 }else {
_i = new IntentWrapper();
_url = "";
switch (BA.switchObjectToInt(mostCurrent._main._marketplace,"Amazon","Google")) {
case 0: 
_url = "amzn://apps/android?p=raldadex.relax";
 break;
case 1: 
_url = "market://details?id=raldadex.relax";
 break;
}
;
_i.Initialize("android.intent.action.VIEW",_url);
mostCurrent.__c.StartActivity(_ba,(Object)(_i.getObject()));
 };
return "";
}
}
