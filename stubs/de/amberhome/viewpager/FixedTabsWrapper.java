// Stand-in for the B4A ViewPager library's FixedTabsWrapper: a strip of equal tabs, one per page
// title; tapping a tab shows its page, and the tab of the page shown is white, the others grey.
package de.amberhome.viewpager;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class FixedTabsWrapper extends ViewWrapper<LinearLayout> {
	private ViewPagerWrapper pager;

	public void Initialize(BA ba, ViewPagerWrapper pager) {
		this.pager = pager;
		setObject(new LinearLayout(ba.context));
		for (int i = 0; i < pager.adapter.titles.size(); i++) {
			final int position = i;
			TextView tab = new TextView(ba.context);
			tab.setText(pager.adapter.titles.get(i));
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(v -> select(position));
			getObject().addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		}
		select(0);
	}

	private void select(int position) {
		for (int i = 0; i < getObject().getChildCount(); i++)
			((TextView) getObject().getChildAt(i)).setTextColor(i == position ? Color.WHITE : Color.rgb(150, 180, 175));
		pager.setCurrentPage(position);
	}

	public void setUpperCaseTitle(boolean upperCase) {
		for (int i = 0; i < getObject().getChildCount(); i++)
			((TextView) getObject().getChildAt(i)).setAllCaps(upperCase);
	}
}
