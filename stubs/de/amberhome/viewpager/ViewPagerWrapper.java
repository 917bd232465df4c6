// Stand-in for the B4A ViewPager library's ViewPagerWrapper: shows one page of its adapter at a time
// in the place of a swiped pager.
package de.amberhome.viewpager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ViewPagerWrapper extends ViewWrapper<FrameLayout> {
	PageContainerAdapter adapter;

	/**
	 * eventName is ignored in this stub, so no page events are raised.
	 */
	public void Initialize(BA ba, PageContainerAdapter adapter, String eventName) {
		this.adapter = adapter;
		setObject(new FrameLayout(ba.context));
		for (View page : adapter.pages)
			getObject().addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		setCurrentPage(0);
	}

	public void setCurrentPage(int position) {
		for (int i = 0; i < adapter.pages.size(); i++)
			adapter.pages.get(i).setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
	}
}
