/*
 * Lays out the sleep-timer screen: labels and spinners take full width, and the two buttons are
 * squares a fifth of the width, centred as a pair with a 20*scale gap between them.
 */
package raldadex.relax.designerscripts;

public class LS_sleep {

public static void LS_general(
							java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
							int width, int height,
							float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		views.get("label1").vw.setWidth((int)((width * 1)));
		views.get("spminutes").vw.setWidth((int)((width * 1)));
		views.get("label3").vw.setWidth((int)((width * 1)));
		views.get("spsleep").vw.setWidth((int)((width * 1)));
		views.get("btnplay").vw.setWidth((int)((width * 0.2)));
		// Height copies the width, making the button square.
		views.get("btnplay").vw.setHeight((int)(views.get("btnplay").vw.getWidth()));
		views.get("btnstop").vw.setWidth((int)((width * 0.2)));
		views.get("btnstop").vw.setHeight((int)(views.get("btnstop").vw.getWidth()));
		// With width 320 and scale 1, btnplay is 64 wide at left 160 - 64 - 10 = 86, ending at
		// 150.
		views.get("btnplay").vw.setLeft((int)((width * 1)/(double)2-views.get("btnplay").vw.getWidth()-scale*10.0));
		// btnstop starts at 170, leaving the 20-pixel gap.
		views.get("btnstop").vw.setLeft((int)((width * 1)/(double)2+scale*10.0));
	}
}
