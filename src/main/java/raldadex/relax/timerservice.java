/*
 * Runs a one-second clock inside an Android service and reports its changes to mediaservice. The
 * broadcast receiver forwards each received intent into the service. The lifecycle methods build
 * one process-wide BA, then raise service_create, service_start and service_destroy.
 * _service_start creates the Timer and the shared _time_data record. On each tick, _t_tick
 * compares _chrono.state with the state seen on the previous tick (_laststate) to update the
 * elapsed text, shift the base time on resume, record the pause time, and call the mediaservice
 * sub named by _chrono.eventname.
 */
package raldadex.relax;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;

import java.lang.reflect.Method;

public class timerservice extends Service {
	/**
	 * Wraps the received intent as the "b4a_internal_intent" extra so that handleStart can unwrap
	 * it and pass the original intent to service_start.
	 */
	public static class timerservice_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Intent in = new Intent(context, timerservice.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no instance is alive.
     */
    static timerservice mostCurrent;
	/**
	 * Shared by every instance; onCreate builds it only while it is null, so a later re-creation
	 * of the service reuses the same BA and skips process-global setup.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return timerservice.class;
	}
	@Override
	public void onCreate() {
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "raldadex.relax", "raldadex.relax.timerservice");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Calls the main class's initializeProcessGlobals by reflection; any failure is
                // rethrown unchecked and aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "raldadex.relax.timerservice", processBA, _service, Common.Density);
		}
        // service_create is raised here only when the starter check passes; otherwise the deferred
        // runnable below raises it just before handleStart.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("** Service (timerservice) Create **");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
}
		@Override
		public void onStart(Intent intent, int startId) {
			// Delegates to onStartCommand with flags and startId of zero.
			onStartCommand(intent, 0, 0);
		}
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA)) {
            handleStart(intent);
        }
        else {
            // Deferred until the starter service has finished initializing
            ServiceHelper.StarterHelper.waitForLayout = new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (timerservice) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                }
            };
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system will not restart the service by itself after killing it.
		return Service.START_NOT_STICKY;
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (timerservice) Start **");
    	// If no service_start sub is registered, nothing is raised.
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The IntentWrapper is passed only when the sub takes a parameter; a null intent
    		// leaves the wrapper without an object.
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = new IntentWrapper();
    			if (intent != null) {
    				if (intent.hasExtra("b4a_internal_intent"))
    					iw.setObject((Intent) intent.getParcelableExtra("b4a_internal_intent"));
    				else
    					iw.setObject(intent);
    			}
				processBA.raiseEvent(null, "service_start", iw);
   			}
			else {
				processBA.raiseEvent(null, "service_start");
			}
    	}
    }
	
	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported.
		return null;
	}

	@Override
	public void onDestroy() {
		BA.LogInfo("** Service (timerservice) Destroy **");
		// The destroy event runs while processBA.service still points at this instance.
		processBA.raiseEvent(null, "service_destroy");
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
		processBA.runHook("ondestroy", this, null);
	}
public Common __c = null;
public main _main = null;
public mediaservice _mediaservice = null;
public statemanager _statemanager = null;
public webdialog _webdialog = null;
public misc _misc = null;
public starter _starter = null;
public labelsextra _labelsextra = null;
public static timerservice._time_data _chrono = null;
public static Timer _t = null;
public static long _pausetime = 0L;
/**
 * Holds the state seen at the end of the previous tick, so that _t_tick can detect transitions.
 */
public static String _laststate = "";
/**
 * Records when the pause began; _resume_clock later uses this time to exclude the paused span.
 */
public static String  _pause_clock() throws Exception{
_pausetime = Common.DateTime.getNow();
_chrono.state = "Paused";
return "";
}
public static String  _process_globals() throws Exception{
_chrono = new timerservice._time_data();
_t = new Timer();
_pausetime = 0L;
_laststate = "";
return "";
}
/**
 * Example: basetime 1000 and paused at 5000 (4000 ms elapsed); resuming at 9000 gives basetime
 * 9000-(5000-1000)=5000, so the elapsed time continues from 4000.
 */
public static String  _resume_clock() throws Exception{
// Shift the base time forward by the time spent paused
_chrono.basetime = Common.DateTime.getNow()-(_pausetime-_chrono.basetime);
_chrono.state = "Running";
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// The event prefix "t" routes each 1000 ms tick to _t_tick.
_t.Initialize(processBA,"t",1000L);
_chrono.Initialize();
// State and _laststate both start as Stopped, so the first ticks do not notify mediaservice.
_chrono.state = "Stopped";
_laststate = "Stopped";
_t.setEnabled(Common.True);
// Notifies mediaservice first, then main.
Common.CallSubNew(processBA,mediaservice.getObject(),"clockready");
Common.CallSubNew(processBA,main.getObject(),"after_service_start");
return "";
}
public static String  _start_timer() throws Exception{
// Elapsed time is counted from now; on the next tick a Running state is handled by the default
// branch unless the previous state was Paused.
_chrono.basetime = Common.DateTime.getNow();
_chrono.milliseconds = 0;
_chrono.text = "00:00";
_chrono.state = "Running";
_t.setEnabled(Common.True);
return "";
}
public static String  _stop_clock() throws Exception{
_chrono.text = "00:00";
_chrono.milliseconds = 0;
_chrono.state = "Stopped";
return "";
}
// Runs every second: updates the clock text according to state changes and notifies mediaservice
public static String  _t_tick() throws Exception{
// switchObjectToInt gives the index of the matching value or -1; any other state, such as the
// empty string left by Initialize, matches no case, so only _laststate is updated.
switch (BA.switchObjectToInt(_chrono.state,"Running","Paused","Stopped")) {
case 0: {
switch (BA.switchObjectToInt(_laststate,"Paused")) {
case 0: {
// On the first tick after Paused turns to Running, only the base time is shifted; the text keeps
// its paused value until the next tick, but mediaservice is still notified.
_resume_clock();
 }break;
default: {
// Elapsed milliseconds, shown as minutes and seconds. Example: 65000 shows as 01:05, and 3661000
// as 61:01. The int cast limits this to about 24 days of run time.
_chrono.milliseconds = (int) (Common.DateTime.getNow()-_chrono.basetime);
_chrono.text = Common.NumberFormat((int) (_chrono.milliseconds/(double)60000),2,0)+":"+Common.NumberFormat((int) (_chrono.milliseconds/(double)1000)%60,2,0);
 break; }
}
;
Common.CallSubNew(processBA,mediaservice.getObject(),_chrono.eventname);
 break; }
case 1: {
// Only the tick that sees Running turn to Paused freezes the final elapsed text, notifies, and
// records the pause time; later paused ticks do nothing.
if ((_laststate).equals("Running")) { 
_chrono.milliseconds = (int) (Common.DateTime.getNow()-_chrono.basetime);
_chrono.text = Common.NumberFormat((int) (_chrono.milliseconds/(double)60000),2,0)+":"+Common.NumberFormat((int) (_chrono.milliseconds/(double)1000)%60,2,0);
Common.CallSubNew(processBA,mediaservice.getObject(),_chrono.eventname);
_pause_clock();
 };
 break; }
case 2: {
_stop_clock();
// Stop clears the text and milliseconds on every tick, but mediaservice is notified only once, on
// the switch into the stopped state.
if ((_laststate).equals("Stopped") == false) { 
Common.CallSubNew(processBA,mediaservice.getObject(),_chrono.eventname);
 };
 break; }
}
;
// Must run last, so that the next tick compares against this tick's final state.
_laststate = _chrono.state;
return "";
}
/**
 * basetime is the clock reading from which elapsed time is counted, milliseconds the elapsed time,
 * text the mm:ss form, state Running, Paused or Stopped, and eventname the mediaservice sub called
 * on changes.
 */
public static class _time_data{
public boolean IsInitialized;
public long basetime;
public String eventname;
public int milliseconds;
public String state;
public String text;
public void Initialize() {
IsInitialized = true;
milliseconds = 0;
text = "";
state = "";
basetime = 0L;
eventname = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
