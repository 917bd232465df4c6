/*
 * Plays tracks through main's buttons and follows the status, clock and notification that
 * mediaservice produces. Device makes every track last 10 s, and Device.idle moves the main
 * looper's clock. A missing file must leave the status unchanged and must not create a
 * notification.
 */
package raldadex.relax;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	/**
	 * The notifications that are currently posted, as the shadow NotificationManager reports them.
	 */
	static List<Notification> notifications() {
		return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void aTrackPlaysCountsAndCompletes() throws Exception {
		// the clock shows a duration, whatever the time zone
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		try {
			playCountAndComplete();
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	/**
	 * The track lasts 10 s, so after 3 s the clock reads "00:03"; after 3+8 = 11 s it has ended,
	 * the status reads "Completed" and the notification is gone.
	 */
	static void playCountAndComplete() throws Exception {
		main m = Device.start();
		m._relax2.getObject().performClick();
		assertEquals("Playing", m._status.getText());
		assertEquals("Now Playing: Relax and Visualize (15 mins)", m._downloadlbl.getText());
		assertEquals("Stress Reduction-Audio", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
		Device.idle(3);
		assertEquals("00:03", m._playertime.getText());
		Device.idle(8);
		assertEquals("Completed", m._status.getText());
		assertEquals(0, notifications().size());
	}

	@Test
	public void thePauseIsNotCountedAndStopResets() throws Exception {
		main m = Device.start();
		m._relax.getObject().performClick();
		Device.idle(2);
		m._playpause.getObject().performClick();
		assertEquals("Paused", m._status.getText());
		Device.idle(5);
		// The clock is read after 2 s of play and 5 s of pause, and it must not move during 3 more
		// paused seconds.
		String held = m._playertime.getText();
		Device.idle(3);
		assertEquals(held, m._playertime.getText());
		m._playpause.getObject().performClick();
		assertEquals("Playing", m._status.getText());
		Device.idle(3);
		// 2 s before the pause and 3 after it
		assertEquals("00:05", m._playertime.getText());
		// Stop resets the status, the clock and the now-playing text, and removes the
		// notification.
		m._stop.getObject().performClick();
		assertEquals("Not Playing", m._status.getText());
		assertEquals("00:00", m._playertime.getText());
		assertEquals("", m._downloadlbl.getText());
		assertEquals(0, notifications().size());
	}

	@Test
	public void aMissingFileIsReportedAndChangesNothing() throws Exception {
		main m = Device.start();
		// The file is set directly on mediaservice, bypassing the buttons, and play_file is called
		// as a button would call it.
		mediaservice._currentfile = "relaxmissing.mp3";
		Common.CallSubNew(main.processBA, mediaservice.getObject(), "play_file");
		assertEquals("The file relaxmissing.mp3 could not be played.", ShadowToast.getTextOfLatestToast());
		assertEquals("Not Playing", m._status.getText());
		assertEquals(0, notifications().size());
	}
}
