package raldadex.relax;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

/** The device's part under Robolectric: a new process, the services the app starts, the clock. */
final class Device {
	/**
	 * One controller per service class, so a second start reuses the created service, as on a
	 * device.
	 */
	static final HashMap<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();

	/** Clears what a process keeps in static fields, as a new process starts without it. */
	static void newProcess() throws Exception {
		for (Class<?> c : new Class<?>[] {main.class, mediaservice.class, timerservice.class, starter.class}) {
			c.getField("processBA").set(null, null);
			java.lang.reflect.Field f = c.getDeclaredField("mostCurrent");
			f.setAccessible(true);
			f.set(null, null);
		}
		// These statics would otherwise carry over between tests, skipping the process globals,
		// the first-create path and the starter's wait.
		main.isFirst = true;
		main.afterFirstLayout = false;
		java.lang.reflect.Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
		java.lang.reflect.Field done = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class.getDeclaredField("starterDone");
		done.setAccessible(true);
		done.set(null, false);
		anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.waitForLayout = null;
		services.clear();
		// every track lasts 10 s
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(10000, 0));
	}

	/** Starts the app in a new process and runs the services it starts. */
	static main start() throws Exception {
		newProcess();
		main m = Robolectric.buildActivity(main.class).setup().get();
		runServices();
		return m;
	}

	/** Creates and starts each service that the app asked for, until none is left. */
	@SuppressWarnings("unchecked")
	static void runServices() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent i;
		// Loops because a started service can start further services.
		while ((i = shadowOf(app).getNextStartedService()) != null) {
			Class<? extends Service> cls = (Class<? extends Service>) Class.forName(i.getComponent().getClassName());
			if (!services.containsKey(cls))
				services.put(cls, Robolectric.buildService(cls, i).create());
			// Each intent starts the service again, with startId set to the number of services
			// created so far.
			services.get(cls).withIntent(i).startCommand(0, services.size());
			// Runs what the start posted, which may start more services.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Presses the buttons with these texts in turn, on the dialogs as they show. */
	static void answer(final String... texts) {
		final Handler h = new Handler(Looper.getMainLooper());
		h.postDelayed(new Runnable() {
			int next = 0;

			public void run() {
				Dialog d = ShadowDialog.getLatestDialog();
				// Tries the neutral, negative and positive buttons, ids -3 to -1.
				for (int b = -3; d instanceof AlertDialog && d.isShowing() && b < 0; b++) {
					Button button = ((AlertDialog) d).getButton(b);
					if (button != null && button.getVisibility() == View.VISIBLE && button.getText().toString().equals(texts[next])) {
						button.performClick();
						next++;
						break;
					}
				}
				// Retries every 10 ms until every text has been pressed. It only runs while the
				// main looper is idled, so it answers during later launches.
				if (next < texts.length)
					h.postDelayed(this, 10);
			}
		}, 10);
	}

	static void idle(long seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** The texts of the visible text views on the screen, in order. */
	static ArrayList<String> texts(View v, ArrayList<String> out) {
		// An invisible view is skipped together with its children.
		if (v.getVisibility() != View.VISIBLE)
			return out;
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			// The transformation is applied, so a text prints as it is drawn, for example in
			// capitals.
			out.add((t.getTransformationMethod() == null ? t.getText() : t.getTransformationMethod().getTransformation(t.getText(), t)).toString());
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), out);
		return out;
	}
}
