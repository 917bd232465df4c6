/*
 * Runs the app's single screen, which has a Relax page and a Sleep page under tabs, and drives
 * mediaservice through its static fields and named subs. onCreate posts WaitForLayout, and nothing
 * else happens until the layout has a width. Then afterFirstLayout sets up the process globals of
 * every module, raises globals to create the wrappers, raises activity_create and finally raises
 * resume. Click handlers write the chosen file or time index into mediaservice statics before they
 * call play_file, pause, unpause or stop. _update_stat and _update_time copy mediaservice's status
 * strings back into the labels.
 */
package raldadex.relax;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * The launcher activity: a Relax and a Sleep page under two tabs, the controls of mediaservice,
 * the rating prompt, the instructions dialog and the ads.
 */
public class main extends Activity {
    /**
     * The newest instance, set in both onCreate and onResume; the static subs below reach views
     * only through it, so they always act on the latest screen.
     */
    public static main mostCurrent;
    /**
     * Cleared in every onCreate; onResume raises resume only once this is true, so the first
     * resume of an instance comes from afterFirstLayout instead.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create of the process, which receives it as firsttime; a
     * recreated activity gets false and does not start mediaservice again.
     */
    static boolean isFirst = true;
    /**
     * Shared with starter through initializeProcessGlobals, so the module globals are set once per
     * process, whichever component starts first.
     */
    private static boolean processGlobalsRun = false;
    AbsoluteLayout layout;
    /**
     * Created by the first instance in the process and reused by later ones, so the sub table
     * loaded by loadHtSubs and the static state survive a recreation.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

    /**
     * The class object serves as the target that StartService and CallSubNew are given.
     */
    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in a process builds processBA; later ones skip this block.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "raldadex.relax", "raldadex.relax.main");
            processBA.loadHtSubs(this.getClass());
        }
        // Marked paused until resume() clears it, which happens only after the delayed create path
        // has run.
        processBA.setActivityPaused(true);
        layout = new AbsoluteLayout(this);
        setContentView(layout);
        // Reset so that a recreated activity waits for its own layout and does not reuse the
        // previous instance's.
        afterFirstLayout = false;
        // Activity_Create runs once the layout has its size, so that 100%x and 100%y are known.
        layout.post(new WaitForLayout());
    }
    /**
     * Posts itself again until the layout is measured, then runs the create path once.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            // Stops if the create path already ran or no instance is current.
            if (afterFirstLayout || mostCurrent == null)
                return;
            // A width of 0 means the layout is not measured yet, so this runnable is posted again
            // for the next loop pass.
            if (mostCurrent.layout.getWidth() == 0) {
                mostCurrent.layout.post(this);
                return;
            }
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    /**
     * The order matters: activityBA and the wrapper must exist before the events fire, and globals
     * must run before activity_create because _globals creates the panels that activity_create
     * initializes.
     */
    private void afterFirstLayout() {
        activityBA = new BA(this, layout, processBA, "raldadex.relax", "raldadex.relax.main");
        _activity = new ActivityWrapper();
        _activity.Initialize(activityBA, "activity");
        initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false);
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst is cleared right after, so only the first create in the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // If a newer instance took over while this one was being created, this one raises no
        // resume.
        if (this != mostCurrent)
            return;
        resume();
        // The menu is rebuilt here because onCreateOptionsMenu returned false while _activity was
        // still null, and activity_create has only now added the items.
        invalidateOptionsMenu();
    }
    private void resume() {
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        if (afterFirstLayout)
            resume();
    }
    @Override
    public void onPause() {
        super.onPause();
        processBA.setActivityPaused(true);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Before the delayed create no menu is shown.
        if (_activity == null)
            return false;
        for (int i = 0; i < _activity.menuItems.size(); i++)
            menu.add(0, i, i, _activity.menuItems.get(i)[0]);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The event name stored with the item picks the _click sub, such as goadfree for
        // _goadfree_click.
        processBA.raiseEvent(item, _activity.menuItems.get(item.getItemId())[1]);
        return true;
    }

    /**
     * Called by main and starter, and the first call wins; each module's _process_globals runs in
     * the order listed, and a checked failure is rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
            main.processGlobalsRun = true;
            try {
                main._process_globals();
                mediaservice._process_globals();
                timerservice._process_globals();
                statemanager._process_globals();
                webdialog._process_globals();
                misc._process_globals();
                labelsextra._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

public Common __c = null;
/**
 * Process-wide settings are reset only when _process_globals runs, once per process.
 */
public static String _marketplace = "";
public static boolean _adsenabled = false;
public static List _bigads = null;
public static List _smallads = null;
public static String _admobid320x250 = "";
public static String _admobid320x50 = "";
/**
 * The file names shown in the Sleep spinner; the selected name becomes mediaservice._currentfile.
 */
public static List _sleepsounds = null;
public static reviewbugger _rb = null;
/**
 * The panels, the tabber and the ad wrapper are created in _globals for each instance; the
 * buttons, labels and spinners below refer to views from the main and sleep layouts.
 */
public PanelWrapper _pnlrelax = null;
public PanelWrapper _pnlsleep = null;
public PanelWrapper _pnltabs = null;
public tabber _tabber = null;
public autoad _ad = null;
public webdialog._wvdialog _wv = null;
public ButtonWrapper _relax2 = null;
public ButtonWrapper _relax = null;
public ButtonWrapper _relax3 = null;
public ButtonWrapper _playpause = null;
public ButtonWrapper _stop = null;
public LabelWrapper _statuslbl = null;
public LabelWrapper _status = null;
public LabelWrapper _timelbl = null;
public LabelWrapper _playertime = null;
public LabelWrapper _downloadlbl = null;
public LabelWrapper _label1 = null;
public SpinnerWrapper _spminutes = null;
public LabelWrapper _label3 = null;
public SpinnerWrapper _spsleep = null;
public ButtonWrapper _btnplay = null;
public ButtonWrapper _btnstop = null;
public mediaservice _mediaservice = null;
public timerservice _timerservice = null;
public statemanager _statemanager = null;
public webdialog _webdialog = null;
public misc _misc = null;
public starter _starter = null;
public labelsextra _labelsextra = null;

/**
 * Sizes and fills both pages, hands them to the tabber and then adds the menu and the ads;
 * mediaservice is started only on the first create in the process.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
Map _pages = null;
int _i = 0;
// The full screen height in pixels, used both for the test and for the subtraction below.
int _height = Common.PerYToCurrent(100f,mostCurrent.activityBA);
mostCurrent._pnlrelax.Initialize(mostCurrent.activityBA,"");
// the pages are laid out for the room between the tabs and the ads: a big ad on a tall screen, else a banner
mostCurrent._pnlrelax.setWidth(Common.PerXToCurrent(100f,mostCurrent.activityBA));
// The height is in pixels and is compared with 560 dip: a 700 px tall screen at density 1 keeps
// 700−350 = 350 px, while a 470 px screen keeps 470−150 = 320 px.
mostCurrent._pnlrelax.setHeight(_height-Common.DipToCurrent(_height>=Common.DipToCurrent(560) ? 350 : 150));
mostCurrent._pnlrelax.LoadLayout("main",mostCurrent.activityBA);
mostCurrent._pnlsleep.Initialize(mostCurrent.activityBA,"");
// The sleep panel gets no explicit size here.
mostCurrent._pnlsleep.LoadLayout("sleep",mostCurrent.activityBA);
// Both spinners can be filled only after LoadLayout of sleep has supplied them.
mostCurrent._spsleep.AddAll(_sleepsounds);
// the sleep durations are kept in seconds and shown in minutes
for (_i = 0; _i <= mediaservice._timelist.getSize()-1; _i++) {
// The timelist holds seconds, so 900 is shown as "15 minutes"; spinner position i matches timelist
// index i, which _btnplay_click passes on as _timeindex.
mostCurrent._spminutes.Add(BA.NumberToString(BA.ObjectToNumber(mediaservice._timelist.Get(_i))/60)+" minutes");
}
// Text is fitted after the panels have their sizes.
labelsextra._fitalltext(mostCurrent.activityBA,mostCurrent._pnlrelax);
labelsextra._fitalltext(mostCurrent.activityBA,mostCurrent._pnlsleep);
_pages = new Map();
_pages.Initialize();
// The map keys are the tab titles, Relax first and Sleep second.
_pages.Put((Object)("Relax"),(Object)(mostCurrent._pnlrelax.getObject()));
_pages.Put((Object)("Sleep"),(Object)(mostCurrent._pnlsleep.getObject()));
mostCurrent._tabber._initialize(mostCurrent.activityBA,_pages,mostCurrent._pnltabs,Common.Colors.RGB(0,77,64));
// The tab panel covers the whole screen, with the pages inside it.
mostCurrent._activity.AddView(mostCurrent._pnltabs.getObject(),0,0,Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.PerYToCurrent(100f,mostCurrent.activityBA));
// Added first, so it gets item id 0; "Go Ad Free" becomes id 1 only while ads are enabled.
mostCurrent._activity.AddMenuItem("More Apps","moreapps");
if (_adsenabled) { 
mostCurrent._activity.AddMenuItem("Go Ad Free","goadfree");
// The ad uses the 320x50 id and an empty second id.
mostCurrent._ad._initialize(mostCurrent.activityBA,mostCurrent._activity,_admobid320x50,"",Common.True,Common.True);
mostCurrent._ad._show_ad();
 };
// The service is started once per process; later creates only read its state.
if (_firsttime) { 
Common.StartService(processBA,(Object)(mediaservice.getObject()));
 };
return "";
}
/**
 * On every resume the labels are refreshed from mediaservice's statics.
 */
public static String  _activity_resume() throws Exception{
// the rating prompt is offered once per process; rb_finished follows it
if (Common.Not(_rb.IsInitialized())) { 
_rb._initialize(mostCurrent.activityBA,"Stress Reduction",(int) (3),(int) (3));
 };
_update_stat();
_update_time();
return "";
}
/**
 * Does the same two refreshes as resume, without the _rb step.
 */
public static String  _after_service_start() throws Exception{
_update_stat();
_update_time();
return "";
}
/**
 * The choice reaches mediaservice through its static fields, which are set before play_file is
 * called.
 */
public static String  _btnplay_click() throws Exception{
mediaservice._currentfile = mostCurrent._spsleep.getSelectedItem();
// This is the spinner position, which is valid as a timelist index because of the order used in
// _activity_create.
mediaservice._timeindex = mostCurrent._spminutes.getSelectedIndex();
Common.CallSubNew(processBA,mediaservice.getObject(),"play_file");
return "";
}
public static String  _btnstop_click() throws Exception{
Common.CallSubNew(processBA,mediaservice.getObject(),"stop");
return "";
}
/**
 * Runs for each activity instance before activity_create; the fresh wrappers are still
 * uninitialized here.
 */
public static String  _globals() throws Exception{
mostCurrent._pnlrelax = new PanelWrapper();
mostCurrent._pnlsleep = new PanelWrapper();
mostCurrent._pnltabs = new PanelWrapper();
mostCurrent._tabber = new tabber();
mostCurrent._ad = new autoad();
mostCurrent._wv = new webdialog._wvdialog();
return "";
}
public static String  _goadfree_click() throws Exception{
misc._proapp(mostCurrent.activityBA);
return "";
}
public static String  _moreapps_click() throws Exception{
misc._moreapps(mostCurrent.activityBA);
return "";
}
/**
 * Only shows a toast; PlayTest checks that the status stays "Not Playing".
 */
public static String  _play_error() throws Exception{
Common.ToastMessageShow("The file "+mediaservice._currentfile+" could not be played.",Common.True);
return "";
}
/**
 * Acts only on "Playing" or "Paused"; any other status, such as "Not Playing" or "Completed",
 * leaves the click without effect.
 */
public static String  _playpause_click() throws Exception{
if ((mediaservice._stat).equals("Playing")) { 
// _userpaused is set before pause or unpause is called, so the flag is already updated when
// mediaservice runs that sub.
mediaservice._userpaused = Common.True;
Common.CallSubNew(processBA,mediaservice.getObject(),"pause");
 }else if((mediaservice._stat).equals("Paused")) { 
mediaservice._userpaused = Common.False;
Common.CallSubNew(processBA,mediaservice.getObject(),"unpause");
 };
return "";
}
/**
 * Runs once per process through initializeProcessGlobals, so values that code changes later, such
 * as _adsenabled, are restored in a new process.
 */
public static String  _process_globals() throws Exception{
_marketplace = "Google";
_adsenabled = Common.True;
_bigads = new List();
_bigads.Initialize();
_bigads.AddAll(Common.ArrayToList(new Object[]{"Mediation","Google"}));
_smallads = new List();
_smallads.Initialize();
// The small-ad networks in order; AdTest shows a failing first entry advancing _smalladpos from 0
// to 1, to the Amazon banner.
_smallads.AddAll(Common.ArrayToList(new Object[]{"Mediation","Amazon","Google"}));
// placeholder ad unit ids
_admobid320x250 = "ca-app-pub-0000000000000000/1000000000";
_admobid320x50 = "ca-app-pub-0000000000000000/2000000000";
_sleepsounds = new List();
_sleepsounds.Initialize();
_sleepsounds.AddAll(Common.ArrayToList(new Object[]{"rain.mp3","ocean.mp3","wind.mp3"}));
// A new, uninitialized object, which _activity_resume then initializes.
_rb = new reviewbugger();
return "";
}
/**
 * After the rating prompt, the instructions are shown while the user keeps "Show Again" ticked.
 */
public static String  _rb_finished() throws Exception{
// The setting is a string whose default is "true", so the instructions appear until _wvokbtn_click
// has saved "false".
if ((statemanager._getsetting2(mostCurrent.activityBA,"showinstructions","true")).equals("true")) { 
webdialog._show(mostCurrent.activityBA,mostCurrent._wv,mostCurrent._activity,"<html><body><h3>Relax</h3><p>Tap a track on the Relax page to play it once; pause or stop it below.</p><p>On the Sleep page, pick a sound and a time: the sound plays until the time is up.</p></body></html>","Instructions",Common.True,"OK",Common.False,Common.True,Common.True);
 };
return "";
}
/**
 * Each Relax page button plays one fixed file through the same play_file sub.
 */
public static String  _relax_click() throws Exception{
mediaservice._currentfile = "relaxmusicstream.mp3";
Common.CallSubNew(processBA,mediaservice.getObject(),"play_file");
return "";
}
public static String  _relax2_click() throws Exception{
mediaservice._currentfile = "relaxvisualmusicstream.mp3";
Common.CallSubNew(processBA,mediaservice.getObject(),"play_file");
return "";
}
public static String  _relax3_click() throws Exception{
mediaservice._currentfile = "relaxcontrast.mp3";
Common.CallSubNew(processBA,mediaservice.getObject(),"play_file");
return "";
}
public static String  _stop_click() throws Exception{
Common.CallSubNew(processBA,mediaservice.getObject(),"stop");
return "";
}
/**
 * Shows mediaservice's status text and now-playing text as they stand at the time of the call.
 */
public static String  _update_stat() throws Exception{
mostCurrent._status.setText(mediaservice._stat);
mostCurrent._downloadlbl.setText(mediaservice._downlbl);
return "";
}
public static String  _update_time() throws Exception{
mostCurrent._playertime.setText(mediaservice._ptime);
return "";
}
/**
 * OK in the instructions dialog: hides it and keeps the "Show Again" choice for the next start.
 */
public static String  _wvokbtn_click() throws Exception{
// The pressed button is taken from Sender, and its tag tells webdialog which button it was.
ButtonWrapper _b = new ButtonWrapper();
_b.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
webdialog._button_click(mostCurrent.activityBA,mostCurrent._wv,BA.ObjectToString(_b.getTag()));
// The checkbox result is stored as the string "true" or "false", which _rb_finished compares with.
statemanager._setsetting(mostCurrent.activityBA,"showinstructions",BA.ObjectToString(mostCurrent._wv.ShowAgainResult));
// Written at once, so that the next process reads the choice from the settings file.
statemanager._savesettings(mostCurrent.activityBA);
return "";
}
}
