// Stand-in for the B4A runtime's ActivityWrapper: the activity's root AbsoluteLayout, and its menu
// items, which raise <event>_click.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ActivityWrapper extends ViewWrapper<ViewGroup> {
	/** The menu items added, as {title, event name}; the activity shows them in its options menu. */
	public final ArrayList<String[]> menuItems = new ArrayList<String[]>();

	public void Initialize(BA ba, String eventName) {
		setObject(ba.vg);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public void AddMenuItem(String title, String eventName) {
		menuItems.add(new String[] {title, eventName.toLowerCase(BA.cul) + "_click"});
	}
}
