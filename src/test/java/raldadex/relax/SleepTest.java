/*
 * Tests the sleep timer and the pausing for phone calls, through the main activity under
 * Robolectric. playSleepSound opens the second tab, picks a sleep entry and a minutes entry,
 * presses play and checks that ocean.mp3 is named before it returns the activity. The timer tests
 * read the status and elapsed-time labels after Device.idle calls or after moving the system
 * clock. The call tests send phone-state broadcasts through phone.
 */
package raldadex.relax;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SleepTest {
	/**
	 * minutesIndex is a position in the minutes spinner: index 0 shows "1 minutes" and index 8
	 * shows "120 minutes", as the tests check.
	 */
	static main playSleepSound(int minutesIndex) throws Exception {
		main m = Device.start();
		((ViewGroup) m._tabber._tabs.getObject()).getChildAt(1).performClick();
		m._spsleep.getObject().setSelection(1);
		m._spminutes.getObject().setSelection(minutesIndex);
		m._btnplay.getObject().performClick();
		assertEquals("Now Playing: ocean.mp3", m._downloadlbl.getText());
		return m;
	}

	@Test
	public void aSleepSoundLoopsUntilItsMinuteIsUp() throws Exception {
		main m = playSleepSound(0);
		assertEquals("1 minutes", m._spminutes.getSelectedItem());
		// After idle(58) the time reads 00:58, so the argument counts seconds here; five more take
		// it to 63 seconds, past the one minute chosen.
		Device.idle(58);
		assertEquals("Playing", m._status.getText());
		assertEquals("00:58", m._playertime.getText());
		Device.idle(5);
		assertEquals("Not Playing", m._status.getText());
	}

	@Test
	public void aTwoHourTimerCountsPastTheHourAndStops() throws Exception {
		main m = playSleepSound(8);
		assertEquals("120 minutes", m._spminutes.getSelectedItem());
		// the clock moves on as it would over the hours
		ShadowSystemClock.advanceBy(Duration.ofSeconds(3660));
		// 3660 seconds is 61 minutes, and one more second gives 61:01, so the minutes are not
		// wrapped into hours at 60.
		Device.idle(1);
		assertEquals("Playing", m._status.getText());
		assertEquals("61:01", m._playertime.getText());
		// Adding 3540 brings the total to 3660 + 1 + 3540 = 7201 seconds, one past the 7200 of 120
		// minutes.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(3540));
		Device.idle(1);
		assertEquals("Not Playing", m._status.getText());
	}

	static void phone(String state) {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
		// The state is asserted right after this returns.
		Device.idle(0);
	}

	@Test
	public void aCallPausesAndItsEndResumes() throws Exception {
		main m = Device.start();
		// Clicking the third relax track starts playback, so the ringing call has something to
		// pause.
		m._relax3.getObject().performClick();
		phone("RINGING");
		assertEquals("Paused", m._status.getText());
		phone("IDLE");
		assertEquals("Playing", m._status.getText());
	}

	@Test
	public void theEndOfACallKeepsAUserPause() throws Exception {
		main m = Device.start();
		m._relax3.getObject().performClick();
		m._playpause.getObject().performClick();
		phone("OFFHOOK");
		// The user paused before the call, so its end must not resume playback.
		phone("IDLE");
		assertEquals("Paused", m._status.getText());
	}
}
