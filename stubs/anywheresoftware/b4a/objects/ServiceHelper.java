// Stand-in for the B4A runtime's ServiceHelper: foreground state of a service, and StarterHelper,
// which holds other services back until the starter service has run.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	public static void init() {
	}

	public void StartForeground(int id, Notification notification) {
		service.startForeground(id, notification);
	}

	public void StopForeground(int id) {
		service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
	}

	public static class StarterHelper {
		/** Create and start of a service that came before the starter; run once the starter has started. */
		public static Runnable waitForLayout;
		static boolean starterDone;

		/** True when the starter has run; otherwise starts it and returns false. */
		public static boolean startFromServiceCreate(BA ba, boolean restarting) {
			if (!starterDone)
				ba.context.startService(new Intent().setClassName(ba.context, ba.context.getPackageName() + ".starter"));
			return starterDone;
		}

		public static boolean onStartCommand(BA ba) {
			return starterDone;
		}

		/** Called by the starter service once it has started. */
		public static void runWaitForLayouts() {
			starterDone = true;
			Runnable r = waitForLayout;
			waitForLayout = null;
			if (r != null)
				r.run();
		}
	}
}
