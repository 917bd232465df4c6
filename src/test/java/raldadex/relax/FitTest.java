/*
 * Checks that labelsextra._fitalltext shrinks text that overflows its label and leaves text that
 * fits at its size. Its size estimate follows the longest line of a label.
 */
package raldadex.relax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.TextViewWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FitTest {
	static int measured(TextViewWrapper<?> v) {
		return new StringUtils().MeasureMultilineTextHeight(v.getObject(), v.getText());
	}

	@Test
	public void pageTextsShrinkToFitAndFittingOnesKeepTheirSize() throws Exception {
		// A 300 px screen is under 560, so the relax panel keeps only 300−150 = 150 px, too short
		// for the relax2 text at size 14.
		RuntimeEnvironment.setQualifiers("w320dp-h300dp");
		main m = Device.start();
		assertTrue(m._relax2.getTextSize() < 14);
		assertTrue(measured(m._relax2) <= m._relax2.getHeight());
		assertEquals(14, m._statuslbl.getTextSize(), 0);
	}

	@Test
	public void theEstimateFitsTheLongestLine() throws Exception {
		main m = Device.start();
		LabelWrapper l = new LabelWrapper();
		l.Initialize(m.activityBA, "");
		l.setTag(2);
		l.setTextSize(40);
		m._pnlrelax.AddView(l.getObject(), 0, 0, 230, 200);
		// The empty middle line and the short first line do not count; only the 10-character line
		// does.
		l.setText("ab" + Common.CRLF + Common.CRLF + "abcdefghij");
		labelsextra._fitalltext(m.activityBA, m._pnlrelax);
		// 200 px of width (30 are kept free) over the 10 characters of the longest line
		assertEquals(20, l.getTextSize(), 0);
	}
}
