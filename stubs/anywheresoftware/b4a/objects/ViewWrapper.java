// Stand-in for the B4A runtime's ViewWrapper: a real Android view placed by left, top, width and
// height in an AbsoluteLayout; the sizes read back are the ones set, valid before layout.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> {
	private T object;

	public T getObject() {
		if (object == null)
			throw new RuntimeException("Object should first be initialized.");
		return object;
	}

	public T getObjectOrNull() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	/**
	 * Wraps a new or a layout's view: it gets the designer's empty tag where it has none, and raises
	 * eventName_click on ba when clicked, where ba has that sub.
	 */
	public void init(BA ba, T view, String eventName) {
		object = view;
		if (view.getTag() == null)
			view.setTag("");
		final String sub = eventName.toLowerCase(BA.cul) + "_click";
		if (ba.subExists(sub))
			view.setOnClickListener(v -> ba.raiseEvent(v, sub));
	}

	/** The view's layout parameters; a view that has none gets absolute ones. */
	private ViewGroup.LayoutParams lp() {
		if (getObject().getLayoutParams() == null)
			getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(0, 0, 0, 0));
		return getObject().getLayoutParams();
	}

	public int getLeft() {
		return lp() instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) lp()).x : getObject().getLeft();
	}

	public void setLeft(int left) {
		((AbsoluteLayout.LayoutParams) lp()).x = left;
		getObject().requestLayout();
	}

	public int getTop() {
		return lp() instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) lp()).y : getObject().getTop();
	}

	public void setTop(int top) {
		((AbsoluteLayout.LayoutParams) lp()).y = top;
		getObject().requestLayout();
	}

	public int getWidth() {
		return lp().width;
	}

	public void setWidth(int width) {
		lp().width = width;
		getObject().requestLayout();
	}

	public int getHeight() {
		return lp().height;
	}

	public void setHeight(int height) {
		lp().height = height;
		getObject().requestLayout();
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}

	public void Invalidate() {
		getObject().invalidate();
	}
}
