// Stand-in for the B4A runtime's NotificationWrapper: builds the notification that a service shows;
// tapping it opens the given activity.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class NotificationWrapper {
	private Notification.Builder builder;
	private boolean sound, vibrate, light, ongoing;

	public void Initialize() {
		NotificationManager nm = (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.createNotificationChannel(new NotificationChannel("b4a", "Notifications", NotificationManager.IMPORTANCE_LOW));
		builder = new Notification.Builder(BA.applicationContext, "b4a");
		sound = vibrate = light = true;
		ongoing = false;
	}

	/** Sets the icon by the name of a drawable resource. */
	public void setIcon(String name) {
		builder.setSmallIcon(BA.applicationContext.getResources().getIdentifier(name, "drawable", BA.applicationContext.getPackageName()));
	}

	/** activity is the name of the activity module, or its class. */
	public void SetInfo(BA ba, String title, String body, Object activity) throws ClassNotFoundException {
		Class<?> cls = activity instanceof Class ? (Class<?>) activity
				: Class.forName(ba.context.getPackageName() + "." + String.valueOf(activity).toLowerCase(BA.cul));
		Intent i = new Intent(ba.context, cls).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		builder.setContentTitle(title).setContentText(body)
				.setContentIntent(PendingIntent.getActivity(ba.context, 0, i, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
	}

	public void setSound(boolean value) {
		sound = value;
	}

	public void setVibrate(boolean value) {
		vibrate = value;
	}

	public void setLight(boolean value) {
		light = value;
	}

	public void setOnGoingEvent(boolean value) {
		ongoing = value;
	}

	public Notification getObject() {
		builder.setOngoing(ongoing).setDefaults((sound ? Notification.DEFAULT_SOUND : 0) | (vibrate ? Notification.DEFAULT_VIBRATE : 0)
				| (light ? Notification.DEFAULT_LIGHTS : 0));
		return builder.build();
	}
}
