/*
 * Runs an Android service that plays one audio file at a time through a static MediaPlayer. It
 * runs the timer service's chronometer alongside playback and reports to the main activity by
 * calling its update_stat, update_time and play_error subs. Static fields shared by all methods
 * hold the state: _playing marks a file as started and not stopped, while _stat and _ptime hold
 * the status and elapsed-time text behind those updates. _process_globals must run before
 * _service_start, which initializes the player and phone listener, and both must precede
 * _play_file. Player completion and phone-state changes arrive as the mp_complete and
 * pe_phonestatechanged events.
 */
package raldadex.relax;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.phone.PhoneEvents;

public class mediaservice extends android.app.Service {
    /**
     * Set in onCreate and cleared in onDestroy; the static subs reach _service and _timerservice
     * through it, so they need a live instance.
     */
    static mediaservice mostCurrent;
    public static BA processBA;
    /**
     * One of "Not Playing", "Playing", "Paused" or "Completed", as set below.
     */
    public static String _stat = "";
    public static String _downlbl = "";
    public static PhoneEvents _pe = null;
    public static boolean _running = false;
    public static MediaPlayerWrapper _mp = null;
    /**
     * Stays true while paused, so _unpause can tell a paused file from a stopped one.
     */
    public static boolean _playing = false;
    public static NotificationWrapper _n = null;
    public static String _currentfile = "";
    public static long _basetime = 0L;
    public static boolean _incomingcall = false;
    public static String _ptime = "";
    /**
     * When true, an ending phone call leaves playback paused.
     */
    public static boolean _userpaused = false;
    public static List _timelist = null;
    /**
     * Index into _timelist, choosing how many seconds a non-relax file may play.
     */
    public static int _timeindex = 0;
    private ServiceHelper _service;
    public Common __c = null;
    public main _main = null;
    public timerservice _timerservice = null;
    public statemanager _statemanager = null;
    public webdialog _webdialog = null;
    public misc _misc = null;
    public starter _starter = null;
    public labelsextra _labelsextra = null;

    public static Class<?> getObject() {
        return mediaservice.class;
    }

    @Override public android.os.IBinder onBind(android.content.Intent intent) {return null;}

    @Override
    public void onCreate( ) {
mostCurrent = this;
// Only the first creation in a process builds processBA, runs main's initializeProcessGlobals by
// reflection and loads this class's event subs; later creations reuse them.
if ( processBA == null ) {
processBA = new anywheresoftware.b4a.BA(this, null, null, "raldadex.relax", "raldadex.relax.mediaservice");
if ( anywheresoftware.b4a.BA.isShellModeRuntimeCheck ( processBA ) ) {
processBA.raiseEvent2(null, true, "SHELL", false);
}
try {
java.lang.Class<?> c = java.lang.Class.forName ( anywheresoftware.b4a.BA.applicationContext.getPackageName ( ) + ".main" );
c.getMethod ( "initializeProcessGlobals" ).invoke ( null,null );
}
catch ( Exception e ) {
// The failure is rethrown unchecked, so the service does not come up without its process globals.
throw new RuntimeException ( e );
}
processBA.loadHtSubs(this.getClass() );
anywheresoftware.b4a.objects.ServiceHelper.init ( );
}
_service = new anywheresoftware.b4a.objects.ServiceHelper(this);

processBA.service = this;
if ( anywheresoftware.b4a.BA.isShellModeRuntimeCheck ( processBA ) ) {
processBA.raiseEvent2(null, true, "CREATE", true, "raldadex.relax.mediaservice", processBA,_service,anywheresoftware.b4a.keywords.Common.Density);
}
// service_create is raised here only when the starter helper reports ready.
if ( anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false) ) {
processBA.setActivityPaused(false);
anywheresoftware.b4a.BA.LogInfo ( "** Service (mediaservice) Create **" );
processBA.raiseEvent(null, "service_create" );
}

processBA.runHook ( "oncreate" , this,null);
}
@Override
public void onStart(android.content.Intent intent, int startId) {
onStartCommand(intent, 0, 0);
}
@Override
public int onStartCommand(final android.content.Intent intent, int flags, int startId) {

// When the starter is not ready, service_create and the start are queued in waitForLayout and run
// later in that order.
if ( anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand ( processBA) ) {
handleStart(intent) ;
}
else {
anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.waitForLayout = new java.lang.Runnable() {
public void run() {
processBA.setActivityPaused(false);
anywheresoftware.b4a.BA.LogInfo ( "** Service (mediaservice) Create **" );
processBA.raiseEvent(null, "service_create" );
handleStart(intent);
}};
}
processBA.runHook ( "onstartcommand" , this,new Object[]{intent, flags, startId});
// Android will not recreate the service on its own after the process is killed.
return android.app.Service.START_NOT_STICKY;
}
private void handleStart(android.content.Intent intent) {
anywheresoftware.b4a.BA.LogInfo ( "** Service (mediaservice) Start **" );
// service_start gets the intent only when that sub declares a parameter; a null intent yields an
// uninitialized wrapper.
java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start") ;
if (startEvent != null) {
if (startEvent.getParameterTypes().length > 0) {
anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
// An intent forwarded by mediaservice_BR is unwrapped from the b4a_internal_intent extra.
if (intent != null) {
if (intent.hasExtra("b4a_internal_intent"))
iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
else
iw.setObject(intent);
}
processBA.raiseEvent(null, "service_start", iw);
}else {
processBA.raiseEvent(null, "service_start");
}
}
}
    @Override
    public void onDestroy() {
        BA.LogInfo("** Service (mediaservice) Destroy **");
        // The destroy event is raised before service and mostCurrent are cleared, so its handler
        // can still use them.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

/**
 * Integer division truncates; for example, 300999 ms counts as 300 seconds.
 */
public static int  _calc_seconds() throws Exception{
// from the chrono's elapsed milliseconds rather than the shown _ptime text
return mostCurrent._timerservice._chrono.milliseconds/1000;
}
public static String  _clockready() throws Exception{
// Routes the chronometer's ticks to _clocktick.
mostCurrent._timerservice._chrono.eventname = "clocktick";
_ptime = "00:00";
Common.CallSubNew(processBA,mostCurrent._main.getObject(),"update_time");
return "";
}
public static String  _clocktick() throws Exception{
// Ticks that arrive after a stop or completion change nothing.
if (_playing) { 
_ptime = mostCurrent._timerservice._chrono.text;
// only the non-"relax" sounds stop after the selected duration
if (_currentfile.indexOf("relax")==-1 && _calc_seconds()>BA.ObjectToNumber(_timelist.Get(_timeindex))) { 
// Example: with _timeindex 1 the limit is 300, so playback stops on the first tick at 301 seconds
// or more; _stop sends update_time itself.
_stop();
 }else {
Common.CallSubNew(processBA,mostCurrent._main.getObject(),"update_time");
 }
 }
return "";
}
public static String  _mp_complete() throws Exception{
_playing = false;
// Drops the foreground state started under id 1 in _show_notification.
mostCurrent._service.StopForeground((int) (1));
_stat = "Completed";
mostCurrent._timerservice._chrono.state = "Stopped";
_ptime = "00:00";
Common.CallSubNew(processBA,mostCurrent._main.getObject(),"update_stat");
return "";
}
public static String  _pause() throws Exception{
// Does nothing unless audio is actually playing, so a second pause leaves the status alone.
if (_mp.IsPlaying()) { 
_mp.Pause();
mostCurrent._timerservice._chrono.state = "Paused";
_stat = "Paused";
Common.CallSubNew(processBA,mostCurrent._main.getObject(),"update_stat");
 }
return "";
}
public static String  _pe_phonestatechanged(String _state,String _incomingnumber,IntentWrapper _intent) throws Exception{
// IDLE means no call is active; any other state counts as a call in progress.
if ((_state).equals("IDLE")) { 
_incomingcall = false;
if (!_userpaused) { 
// _unpause resumes only if a file is still marked as playing.
_unpause();
 }
 }else {
_incomingcall = true;
if ((_stat).equals("Playing")) { 
_pause();
 }
 }
return "";
}
public static String  _play_file() throws Exception{
// Files whose names contain relax play once and may come from assets or internal storage; any
// other file loops from assets until stopped or timed out.
if (_currentfile.indexOf("relax")>-1) { 
_mp.setLooping(false);
if (Common.File.Exists(Common.File.getDirAssets(),_currentfile)) { 
try {
_mp.Load(Common.File.getDirAssets(),_currentfile);
 } 
       catch (Exception e) {
processBA.setLastException(e);
Common.CallSubNew(processBA,mostCurrent._main.getObject(),"play_error");
return "";
 }
 }else {
// A file missing in both places reports play_error without an attempt to load.
if (!Common.File.Exists(Common.File.getDirInternal(),_currentfile)) { 
Common.CallSubNew(processBA,mostCurrent._main.getObject(),"play_error");
return "";
 }
try {
_mp.Load(Common.File.getDirInternal(),_currentfile);
 } 
       catch (Exception e) {
processBA.setLastException(e);
Common.CallSubNew(processBA,mostCurrent._main.getObject(),"play_error");
return "";
 }
 }
 }else {
try {
_mp.Load(Common.File.getDirAssets(),_currentfile);
_mp.setLooping(true);
 } 
       catch (Exception e) {
processBA.setLastException(e);
Common.CallSubNew(processBA,mostCurrent._main.getObject(),"play_error");
return "";
 }
 }
// Every failure path reports play_error and returns early, so the timer, status and notification
// are set up only after Play succeeds.
try {
_mp.Play();
 } 
       catch (Exception e) {
processBA.setLastException(e);
Common.CallSubNew(processBA,mostCurrent._main.getObject(),"play_error");
return "";
 }
mostCurrent._timerservice._chrono.eventname = "clocktick";
Common.CallSubNew(processBA,mostCurrent._timerservice.getObject(),"start_timer");
_playing = true;
_stat = "Playing";
// Maps the three known asset names to display titles; any other file shows its name.
switch (BA.switchObjectToInt(_currentfile,"relaxvisualmusicstream.mp3","relaxmusicstream.mp3","relaxcontrast.mp3")) {
case 0: {
_downlbl = "Now Playing: Relax and Visualize (15 mins)";
break; }
case 1: {
_downlbl = "Now Playing: Relax and Breathe (7:20 mins)";
break; }
case 2: {
_downlbl = "Now Playing: Contrast Technique (15 mins)";
break; }
default: {
_downlbl = "Now Playing: "+_currentfile;
break; }
}
Common.CallSubNew(processBA,mostCurrent._main.getObject(),"update_stat");
_show_notification();
return "";
}
public static String  _process_globals() throws Exception{
_stat = "";
_downlbl = "";
_pe = new PhoneEvents();
_running = false;
_mp = new MediaPlayerWrapper();
_playing = false;
_n = new NotificationWrapper();
_currentfile = "";
_basetime = 0L;
_incomingcall = false;
_ptime = "";
_userpaused = false;
_timelist = new List();
_timelist.Initialize();
// selectable play durations in seconds
_timelist.AddAll(Common.ArrayToList(new int[]{60,300,600,900,1200,1500,1800,3600,7200,14400,28800}));
// Index 0 selects 60 seconds.
_timeindex = 0;
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
_running = false;
_pe.StopListening();
return "";
}
/**
 * Starts the timer service and binds the phone listener and player to this service's pe_ and mp_
 * event subs by their prefixes. Every start resets _playing and the status.
 */
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
Common.StartService(processBA,(Object)(mostCurrent._timerservice.getObject()));
_running = true;
Phone.PhoneId _phoneid = new Phone.PhoneId();
_pe.InitializeWithPhoneState(processBA,"pe",_phoneid);
_mp.Initialize2(processBA,"mp");
_playing = false;
_incomingcall = false;
_stat = "Not Playing";
return "";
}
/**
 * The notification is ongoing and silent, opens Main when tapped, and uses id 1, which _stop and
 * _mp_complete pass to StopForeground.
 */
public static String  _show_notification() throws Exception{
_n.Initialize();
_n.setIcon("icon");
_n.SetInfo(processBA,"Stress Reduction-Audio","Playing Audio. Tap to open.",(Object)("Main"));
_n.setSound(false);
_n.setVibrate(false);
_n.setLight(false);
_n.setOnGoingEvent(true);
mostCurrent._service.StartForeground((int) (1),(android.app.Notification)(_n.getObject()));
return "";
}
public static String  _stop() throws Exception{
// Stop is skipped when the player is paused or idle, but the status and labels are still reset.
if (_mp.IsPlaying()) { 
_mp.Stop();
 }
_playing = false;
mostCurrent._service.StopForeground((int) (1));
mostCurrent._timerservice._chrono.state = "Stopped";
_ptime = "00:00";
_downlbl = "";
_stat = "Not Playing";
Common.CallSubNew(processBA,mostCurrent._main.getObject(),"update_stat");
Common.CallSubNew(processBA,mostCurrent._main.getObject(),"update_time");
return "";
}
public static String  _unpause() throws Exception{
// Resumes only a started file; the chronometer, status and main are updated before playback
// restarts.
if (_playing) { 
mostCurrent._timerservice._chrono.state = "Running";
_stat = "Playing";
Common.CallSubNew(processBA,mostCurrent._main.getObject(),"update_stat");
_mp.Play();
 }
return "";
}

/**
 * Turns any broadcast it receives into a start of this service, carrying the broadcast intent as
 * the b4a_internal_intent extra for handleStart to unwrap.
 */
public static class mediaservice_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            android.content.Intent in = new android.content.Intent(context, mediaservice.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
        }

    }
}
