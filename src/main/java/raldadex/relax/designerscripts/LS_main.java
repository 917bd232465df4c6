/*
 * Lays out the player screen from the screen size in pixels, with a variant for a 320x426 layout
 * and a general one that differ only in the band height factor. Three views are stacked as
 * full-width bands starting at relax2's current top, then the controls and labels are chained
 * below the last band. Every line reads tops and heights set by earlier lines, so reordering them
 * would place views from stale values. A name missing from views makes get return null and the .vw
 * access throw NullPointerException.
 */
package raldadex.relax.designerscripts;

public class LS_main {

public static void LS_320x426_1(
							java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
							int width, int height,
							float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		// With height 426 this gives (int)80.94 = 80 pixels per band.
		views.get("relax2").vw.setHeight((int)((height * 0.19)));
		views.get("relax").vw.setHeight((int)((height * 0.19)));
		views.get("relax3").vw.setHeight((int)((height * 0.19)));
		// With relax2 at top 0, relax lands at 80 and relax3 at 160.
		views.get("relax").vw.setTop(views.get("relax2").vw.getTop() + (views.get("relax2").vw.getHeight()));
		views.get("relax3").vw.setTop(views.get("relax").vw.getTop() + (views.get("relax").vw.getHeight()));
		views.get("relax2").vw.setWidth((int)((width * 1)));
		views.get("relax").vw.setWidth((int)((width * 1)));
		views.get("relax3").vw.setWidth((int)((width * 1)));
		// Places playpause 2*scale below the last band; with scale 1.5 that is 160 + 80 + 3 = 243.
		views.get("playpause").vw.setTop((int)(views.get("relax3").vw.getTop() + (views.get("relax3").vw.getHeight()) + scale * 2.0));
		views.get("stop").vw.setTop((int)(views.get("playpause").vw.getTop()));
		// Starts 2*scale above the bands' bottom, so this label overlaps the last band slightly:
		// 240 - 3 = 237.
		views.get("statuslbl").vw.setTop((int)(views.get("relax3").vw.getTop() + (views.get("relax3").vw.getHeight()) - scale * 2.0));
		views.get("timelbl").vw.setTop(views.get("statuslbl").vw.getTop() + (views.get("statuslbl").vw.getHeight()));
		views.get("status").vw.setTop((int)(views.get("statuslbl").vw.getTop()));
		// status shares statuslbl's top, so playertime sits under it in a second column beside
		// timelbl.
		views.get("playertime").vw.setTop(views.get("status").vw.getTop() + (views.get("status").vw.getHeight()));
		views.get("downloadlbl").vw.setTop(views.get("timelbl").vw.getTop() + (views.get("timelbl").vw.getHeight()));
	}
public static void LS_general(
							java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
							int width, int height,
							float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		// With height 600 each band is 126 pixels.
		views.get("relax2").vw.setHeight((int)((height * 0.21)));
		views.get("relax").vw.setHeight((int)((height * 0.21)));
		views.get("relax3").vw.setHeight((int)((height * 0.21)));
		views.get("relax").vw.setTop(views.get("relax2").vw.getTop() + (views.get("relax2").vw.getHeight()));
		views.get("relax3").vw.setTop(views.get("relax").vw.getTop() + (views.get("relax").vw.getHeight()));
		views.get("relax2").vw.setWidth((int)((width * 1)));
		views.get("relax").vw.setWidth((int)((width * 1)));
		views.get("relax3").vw.setWidth((int)((width * 1)));
		views.get("playpause").vw.setTop((int)(views.get("relax3").vw.getTop() + (views.get("relax3").vw.getHeight()) + scale * 2.0));
		views.get("stop").vw.setTop((int)(views.get("playpause").vw.getTop()));
		views.get("statuslbl").vw.setTop((int)(views.get("relax3").vw.getTop() + (views.get("relax3").vw.getHeight()) - scale * 2.0));
		views.get("timelbl").vw.setTop(views.get("statuslbl").vw.getTop() + (views.get("statuslbl").vw.getHeight()));
		views.get("status").vw.setTop((int)(views.get("statuslbl").vw.getTop()));
		views.get("playertime").vw.setTop(views.get("status").vw.getTop() + (views.get("status").vw.getHeight()));
		views.get("downloadlbl").vw.setTop(views.get("timelbl").vw.getTop() + (views.get("timelbl").vw.getHeight()));
	}
}
