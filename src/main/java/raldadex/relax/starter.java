package raldadex.relax;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * The starter service: runs before the other services, which ServiceHelper.StarterHelper holds
 * back until it has started.
 */
public class starter extends Service {
    static starter mostCurrent;
	public static BA processBA;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "raldadex.relax", "raldadex.relax.starter");
            // The starter can start before main, so process globals run here too. A second call
            // does nothing.
            main.initializeProcessGlobals();
        }
        processBA.service = this;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Service (starter) Create **");
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
    	BA.LogInfo("** Service (starter) Start **");
    	// the services that started before the starter now run their create and start
    	ServiceHelper.StarterHelper.runWaitForLayouts();
		// With START_NOT_STICKY the system does not restart the service after the process is
		// killed.
		return Service.START_NOT_STICKY;
    }
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onDestroy() {
		BA.LogInfo("** Service (starter) Destroy **");
		// Cleared so that nothing keeps using a destroyed service.
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}
}
