/*
 * Checks the first screen of the main activity: two tabs, an idle player at 00:00, the three relax
 * tracks stacked, and the minutes spinner matching mediaservice._timelist.
 */
package raldadex.relax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void opensTwoTabsAndAnIdlePlayer() throws Exception {
		main m = Device.start();
		ViewGroup tabs = (ViewGroup) m._tabber._tabs.getObject();
		// The first tab's transformation method shows "Relax" as "RELAX".
		assertEquals("RELAX", ((TextView) tabs.getChildAt(0)).getTransformationMethod().getTransformation("Relax", tabs).toString());
		assertEquals("Sleep", ((TextView) tabs.getChildAt(1)).getText().toString());
		assertEquals("Not Playing", m._status.getText());
		assertEquals("00:00", m._playertime.getText());
		// LS_main stacks the three tracks
		assertEquals(m._relax2.getTop() + m._relax2.getHeight(), m._relax.getTop());
		// The order from the top is _relax2, then _relax, then _relax3.
		assertEquals(m._relax.getTop() + m._relax.getHeight(), m._relax3.getTop());
		assertTrue(m._spminutes.getObject().getCount() == mediaservice._timelist.getSize());
	}
}
