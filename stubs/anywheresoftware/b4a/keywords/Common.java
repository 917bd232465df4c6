// Stand-in for the B4A runtime's Common (written from its callers here): the keywords that B4A code
// calls, with the DateTime, File, Regex, Colors, Typeface, Gravity and DialogResponse objects.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Properties;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1;
	public static final DateTime DateTime = null;
	public static final File File = null;
	public static final Regex Regex = null;
	public static final Colors Colors = null;
	public static final Typeface Typeface = null;
	public static final Gravity Gravity = null;
	public static final DialogResponse DialogResponse = null;

	public static boolean Not(boolean value) {
		return !value;
	}

	/** The number with at least minimumIntegers digits before the point and at most maximumFractions after it. */
	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance(BA.cul);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		return f.format(number);
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	public static int DipToCurrent(int length) {
		return Math.round(length * Density);
	}

	/** A percentage of the activity's width, or of the screen's where there is no laid out activity. */
	public static int PerXToCurrent(float percentage, BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		return (int) (percentage / 100 * (ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg.getWidth() : dm.widthPixels));
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		return (int) (percentage / 100 * (ba.vg != null && ba.vg.getHeight() > 0 ? ba.vg.getHeight() : dm.heightPixels));
	}

	public static List ArrayToList(int[] array) {
		List l = new List();
		l.Initialize();
		for (int i : array)
			l.Add(i);
		return l;
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.Initialize();
		l.getObject().addAll(Arrays.asList(array));
		return l;
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	private static Method next;
	private static Field head, link;

	/** Runs the messages that are due in this thread's queue, then returns. */
	public static void DoEvents() {
		MessageQueue queue = Looper.myQueue();
		try {
			if (next == null) {
				next = MessageQueue.class.getDeclaredMethod("next");
				head = MessageQueue.class.getDeclaredField("mMessages");
				link = Message.class.getDeclaredField("next");
				next.setAccessible(true);
				head.setAccessible(true);
				link.setAccessible(true);
			}
			while (true) {
				// the message that next() hands out (behind a sync barrier, only an asynchronous one) must be due
				Message m = (Message) head.get(queue);
				boolean barrier = m != null && m.getTarget() == null;
				while (m != null && (m.getTarget() == null || barrier && !m.isAsynchronous()))
					m = (Message) link.get(m);
				if (m == null || m.getWhen() > SystemClock.uptimeMillis())
					return;
				m = (Message) next.invoke(queue);
				m.getTarget().dispatchMessage(m);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Shows a modal dialog and returns the DialogResponse of the button pressed. An empty text leaves a button out. */
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		final int[] result = {0};
		DialogInterface.OnClickListener l = (d, which) -> result[0] = which;
		AlertDialog.Builder b = new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message)
				.setOnCancelListener(d -> result[0] = DialogResponse.CANCEL);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		if (positive.length() > 0)
			b.setPositiveButton(positive, l);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, l);
		if (negative.length() > 0)
			b.setNegativeButton(negative, l);
		b.show();
		// waits for the answer, running the messages that come meanwhile
		while (result[0] == 0) {
			DoEvents();
			if (result[0] == 0)
				SystemClock.sleep(10);
		}
		return result[0];
	}

	public static void Msgbox(String message, String title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void StartActivity(BA ba, Object activity) {
		Intent i = activity instanceof Intent ? (Intent) activity : new Intent(ba.context, (Class<?>) activity);
		if (!(ba.context instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(i);
	}

	public static void StartService(BA ba, Object service) {
		ba.context.startService(new Intent(ba.context, (Class<?>) service));
	}

	/** The process BA of a running module, or null (a paused activity counts as not running). */
	private static BA moduleBA(Object component) {
		try {
			BA ba = (BA) ((Class<?>) component).getField("processBA").get(null);
			return ba == null || (Activity.class.isAssignableFrom((Class<?>) component) && ba.isActivityPaused()) ? null : ba;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public static boolean SubExists(BA ba, Object component, String sub) {
		BA target = moduleBA(component);
		return target != null && target.subExists(sub);
	}

	/** Calls a sub of another running module; returns "" when the module is not running. */
	public static Object CallSubNew(BA ba, Object component, String sub) {
		BA target = moduleBA(component);
		Object o = target == null ? null : target.raiseEvent(ba, sub);
		return o == null ? "" : o;
	}

	public static class DateTime {
		private static SimpleDateFormat date = new SimpleDateFormat("MM/dd/yyyy", BA.cul);

		public static long getNow() {
			return System.currentTimeMillis();
		}

		public static String Date(long ticks) {
			return date.format(ticks);
		}
	}

	public static class File {
		public static String getDirAssets() {
			return "AssetsDir";
		}

		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}

		public static boolean Exists(String dir, String fileName) throws IOException {
			if (dir.equals(getDirAssets()))
				return Arrays.asList(BA.applicationContext.getAssets().list("")).contains(fileName);
			return new java.io.File(dir, fileName).exists();
		}

		public static Map ReadMap(String dir, String fileName) throws IOException {
			Properties p = new Properties();
			try (FileInputStream in = new FileInputStream(new java.io.File(dir, fileName))) {
				p.load(in);
			}
			Map m = new Map();
			m.Initialize();
			for (String k : p.stringPropertyNames())
				m.Put(k, p.getProperty(k));
			return m;
		}

		public static void WriteMap(String dir, String fileName, Map map) throws IOException {
			Properties p = new Properties();
			for (int i = 0; i < map.getSize(); i++)
				p.setProperty(String.valueOf(map.GetKeyAt(i)), String.valueOf(map.GetValueAt(i)));
			try (FileOutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
				p.store(out, null);
			}
		}
	}

	public static class Regex {
		public static String[] Split(String pattern, String text) {
			return text.split(pattern);
		}
	}

	public static class Colors {
		public static final int Black = android.graphics.Color.BLACK, Blue = android.graphics.Color.BLUE,
				Transparent = android.graphics.Color.TRANSPARENT;

		public static int ARGB(int alpha, int red, int green, int blue) {
			return android.graphics.Color.argb(alpha, red, green, blue);
		}

		public static int RGB(int red, int green, int blue) {
			return android.graphics.Color.rgb(red, green, blue);
		}
	}

	public static class Typeface {
		public static final android.graphics.Typeface DEFAULT_BOLD = android.graphics.Typeface.DEFAULT_BOLD;
	}

	public static class Gravity {
		public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
	}

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, NEGATIVE = DialogInterface.BUTTON_NEGATIVE,
				CANCEL = DialogInterface.BUTTON_NEUTRAL;
	}
}
