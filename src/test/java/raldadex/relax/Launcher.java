package raldadex.relax;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: launches main as the device would, runs the services it starts, lets the clock run a
 * few seconds, prints the texts on the screen and saves a screenshot to target/screen.png. The
 * instructions that the first start shows are printed, then closed with their OK button.
 * -Dscreen=w400dp-h700dp (Robolectric qualifiers) picks another screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	@Test
	public void start() throws Exception {
		if (System.getProperty("screen") != null)
			RuntimeEnvironment.setQualifiers(System.getProperty("screen"));
		main m = Device.start();
		Device.idle(3);
		View screen = m.getWindow().getDecorView();
		// The instructions show on a first start. They are printed and closed so the screenshot
		// shows the page.
		if (m._wv.Visible) {
			System.out.println("Instructions: " + Device.texts(m._wv.BackPnl.getObject(), new java.util.ArrayList<>()));
			m._wv.OKBtn.getObject().performClick();
			Device.idle(1);
		}
		System.out.println("Screen: " + Device.texts(screen, new java.util.ArrayList<>()));
		// The NATIVE graphics mode is what makes draw produce real pixels here.
		Bitmap b = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(b));
		// The path is relative to the working directory, and the target directory must already
		// exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/screen.png");
	}
}
