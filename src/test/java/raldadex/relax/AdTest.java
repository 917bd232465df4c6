/*
 * Checks how autoad arranges its ads on screens of different sizes, how it moves on to the next
 * network when one fails, and how Amazon ad callbacks reach b4a subs. Each test starts a new
 * process whose screen size is set through the qualifiers before main is created. It then reads
 * the ad wrappers and panels through main's _ad field.
 */
package raldadex.relax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.amazon.device.ads.AdListener;

import java.lang.reflect.Field;

import mobi.raldadex.amazonad.AmazonAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
	/**
	 * The qualifiers have to be set before Device.start, so that activity_create measures the
	 * requested screen; idle(0) then runs the work that is already posted.
	 */
	static main start(String qualifiers) throws Exception {
		RuntimeEnvironment.setQualifiers(qualifiers);
		main m = Device.start();
		Device.idle(0);
		return m;
	}

	@Test
	public void aTallScreenShowsABigAdThatHidesToABanner() throws Exception {
		// At 700 dp the screen is at least 560 tall, so the big 300x250 ad is used; on 400 px it
		// is centred at left 50.
		main m = start("w400dp-h700dp");
		autoad ad = m._ad;
		assertTrue(ad._pnlholder.getObject().isShown());
		assertEquals(50, ad._googlebig_1.getLeft());
		assertEquals(250, ad._googlebig_1.getHeight());
		assertEquals("Hide Ad", ad._lblhide.getText());
		assertEquals("Go Ad Free", ad._lblpro.getText());
		ad._lblhide.getObject().performClick();
		Device.idle(2);
		// a small banner at the bottom, the "Go Ad Free" label above it
		assertEquals(Common.PerYToCurrent(100, m.activityBA) - 50, ad._pnlholder.getTop());
		assertEquals(ad._pnlholder.getObject(), ad._googlesmall.getObject().getParent());
		assertTrue(ad._lblpro.getObject().isShown());
		assertEquals(ad._pnlholder.getTop() - 50, ad._lblpro.getTop());
		// loadcount is stored through statemanager and reads "1" after the single start.
		assertEquals("1", statemanager._getsetting2(m.activityBA, "loadcount", "0"));
	}

	@Test
	public void theScreenSizeChoosesTheAds() throws Exception {
		main m = start("w800dp-h1280dp");
		assertEquals(m._ad._pnlholder.getObject(), m._ad._googlebig_2.getObject().getParent());
		assertEquals(m._ad._googlebig_1.getLeft() * 2 + 300, m._ad._googlebig_2.getLeft());
		// At 470 dp the screen is under 560 tall, so no big ad is created and only the 50-high
		// banner shows.
		m = start("w320dp-h470dp");
		assertFalse(m._ad._googlebig_1.IsInitialized());
		assertEquals(50, m._ad._googlesmall.getHeight());
		assertTrue(m._ad._lblpro.getObject().isShown());
	}

	@Test
	public void aFailedNetworkIsFollowedByTheNextOnceLoaded() throws Exception {
		main m = start("w320dp-h470dp");
		// With an empty Google id the first small network fails, and the holder stays hidden until
		// the next network loads.
		main._admobid320x50 = "";
		m._ad._smalladpos = 0;
		m._ad._show_ad();
		assertFalse(m._ad._pnlholder.getObject().isShown());
		Device.idle(0);
		assertEquals(1, m._ad._smalladpos);
		assertEquals(m._ad._pnlholder.getObject(), m._ad._amazonsmall.getObject().getParent());
		assertTrue(m._ad._pnlholder.getObject().isShown());
	}

	/**
	 * Incremented by the static subs below, which the BA built in amazonTellsExpandAndCollapse
	 * finds by name.
	 */
	static int expanded, collapsed;

	public static String _amazon_adexpanded() {
		expanded++;
		return "";
	}

	public static String _amazon_adcollapsed() {
		collapsed++;
		return "";
	}

	@Test
	public void amazonTellsExpandAndCollapse() throws Exception {
		main m = start("w320dp-h470dp");
		// Loading subs from AdTest lets the event name Amazon resolve to _amazon_adexpanded and
		// _amazon_adcollapsed.
		BA ba = new BA(m, null, null, "raldadex.relax", "raldadex.relax.AdTest");
		ba.loadHtSubs(AdTest.class);
		AmazonAd ad = new AmazonAd();
		ad.Initialize(ba, "Amazon", "key");
		// The private listener is read through reflection, so the test can make the calls the ad
		// network would make.
		Field f = AmazonAd.class.getDeclaredField("listener");
		f.setAccessible(true);
		AdListener listener = (AdListener) f.get(ad);
		// as the ad network reports them
		listener.onAdExpanded(ad.getObject());
		listener.onAdCollapsed(ad.getObject());
		assertEquals(1, expanded);
		assertEquals(1, collapsed);
	}
}
