/*
 * Launches the app repeatedly, each time in a new process, while the settings file in internal
 * storage is kept, so the rating prompt sees the launches add up. Dialogs are counted through
 * ShadowDialog, buttons are pressed with Device.answer and the system clock is moved forward a day
 * at a time. The store links and the instructions' "Show Again" box are checked as well.
 */
package raldadex.relax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The rating prompt, the store links and the instructions (jobs 6 to 8). */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
	/**
	 * Returns the main from the last launch; with n of 0 it returns null.
	 */
	static main launches(int n) throws Exception {
		main m = null;
		for (int i = 0; i < n; i++)
			m = Device.start();
		return m;
	}

	/**
	 * Counts every dialog shown so far in the test, follow-up dialogs included, so each answered
	 * question adds one per dialog.
	 */
	static int asked() {
		return ShadowDialog.getShownDialogs().size();
	}

	/**
	 * The data URI of the next activity started, such as a store listing.
	 */
	static String started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
	}

	static void nextDay() {
		ShadowSystemClock.advanceBy(Duration.ofDays(1));
	}

	@Test
	public void theFourthLaunchAsksAndRateOpensTheListing() throws Exception {
		launches(3);
		assertEquals(0, asked());
		// The answers are queued before the launch; each one is pressed when a dialog with that
		// button shows.
		Device.answer("Yes", "Rate");
		main m = launches(1);
		assertEquals(2, asked());
		assertEquals("market://details?id=raldadex.relax", started());
		// main.rb_finished shows the instructions after the prompt
		assertTrue(m._wv.Visible);
		nextDay();
		launches(1);
		// After Rate, a later day brings no further dialog, so the count stays at 2.
		assertEquals(2, asked());
	}

	@Test
	public void laterAsksAgainOnAnotherDayAtMostThreeTimes() throws Exception {
		launches(3);
		Device.answer("Yes", "Later");
		launches(1);
		launches(1);
		// A second launch on the same day adds no dialog.
		assertEquals(2, asked());
		nextDay();
		Device.answer("Later");
		launches(1);
		// the enjoyed question is not asked twice
		assertEquals(3, asked());
		nextDay();
		Device.answer("Later");
		launches(1);
		nextDay();
		launches(1);
		assertEquals(4, asked());
	}

	@Test
	public void noAndDontAskAgainStopTheQuestions() throws Exception {
		launches(3);
		Device.answer("No", "OK");
		launches(1);
		assertEquals("Thank you for your feedback.", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
		nextDay();
		launches(1);
		assertEquals(2, asked());
		main._rb._reset();
		launches(3);
		Device.answer("Yes", "Don't Ask Again");
		launches(1);
		nextDay();
		launches(1);
		assertEquals(4, asked());
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void storeLinksFollowTheMarketplaceAndTheAds() throws Exception {
		main m = Device.start();
		// Item 0 is More Apps and item 1 is Go Ad Free, which exists because ads are enabled.
		shadowOf(m).clickMenuItem(0);
		assertEquals("market://search?q=pub:Example Studio", started());
		shadowOf(m).clickMenuItem(1);
		assertEquals("market://details?id=raldadex.relaxfull", started());
		// The marketplace and ads flags are changed after the start, and _rateapp reads them when
		// it is called.
		main._marketplace = "Amazon";
		misc._rateapp(m.activityBA);
		assertEquals("amzn://apps/android?p=raldadex.relax", started());
		main._adsenabled = false;
		misc._rateapp(m.activityBA);
		assertEquals("amzn://apps/android?p=raldadex.relaxfull", started());
	}

	@Test
	public void untickingShowAgainKeepsTheInstructionsAway() throws Exception {
		main m = Device.start();
		assertTrue(m._wv.Visible);
		m._wv.OKBtn.getObject().performClick();
		assertFalse(m._wv.Visible);
		m = Device.start();
		assertTrue(m._wv.Visible);
		// Clearing the box makes OK save "false", so the next process shows no instructions.
		m._wv.ShowAgainCheck.setChecked(false);
		m._wv.OKBtn.getObject().performClick();
		assertFalse(Device.start()._wv.Visible);
	}

	@Test
	public void aModalDialogShowsItsTitleUntilOK() throws Exception {
		main m = Device.start();
		m._wv.OKBtn.getObject().performClick();
		final String[] shown = new String[1];
		// The posted runnable runs while _show waits, reads the title and presses OK, which lets
		// _show return.
		new Handler(Looper.getMainLooper()).post(() -> {
			shown[0] = m._wv.TitleLabel.getText();
			m._wv.OKBtn.getObject().performClick();
		});
		webdialog._show(m.activityBA, m._wv, m._activity, "<p>Notes</p>", "Notes", true, "OK", true, true, true);
		assertEquals("Notes", shown[0]);
		assertFalse(m._wv.Visible);
	}
}
