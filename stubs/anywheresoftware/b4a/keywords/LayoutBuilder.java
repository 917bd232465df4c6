// Stand-in for the B4A runtime's LayoutBuilder: loads a layout (here res/layout/<name>.xml, a <merge>
// of absolutely placed views) into a panel, binds its views to the module's fields and click subs
// by their names, then runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		// The rate is kept but nothing here reads it; in B4A it drives the designer's AutoScale.
		scaleRate = rate;
	}

	public static void loadLayout(String file, BA ba, ViewGroup parent) throws Exception {
		String pkg = ba.context.getPackageName();
		int before = parent.getChildCount();
		LayoutInflater.from(ba.context).inflate(ba.context.getResources().getIdentifier(file, "layout", pkg), parent, true);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
		for (int i = before; i < parent.getChildCount(); i++) {
			View v = parent.getChildAt(i);
			String name = ba.context.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
			ConcreteViewWrapper cvw = new ConcreteViewWrapper();
			cvw.init(ba, v, name);
			views.put(name, new ViewWrapperAndAnchor(cvw));
			Field f = target == null ? null : fieldOf(target.getClass(), "_" + name);
			if (f != null) {
				ViewWrapper<View> w = (ViewWrapper<View>) f.getType().getDeclaredConstructor().newInstance();
				w.setObject(v);
				f.set(target, w);
			}
		}
		ViewGroup.LayoutParams lp = parent.getLayoutParams();
		int width = lp instanceof AbsoluteLayout.LayoutParams ? lp.width : Common.PerXToCurrent(100, ba);
		int height = lp instanceof AbsoluteLayout.LayoutParams ? lp.height : Common.PerYToCurrent(100, ba);
		Class<?> script = Class.forName(pkg + ".designerscripts.LS_" + file);
		script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, width, height, Common.Density);
		// A variant runs after the general script where the screen has its width in dips and its scale.
		String variant = "LS_" + Math.round(width / Common.Density) + "x";
		for (java.lang.reflect.Method m : script.getMethods()) {
			if (m.getName().startsWith(variant) && m.getName().endsWith("_" + Math.round(Common.Density)))
				m.invoke(null, views, width, height, Common.Density);
		}
	}

	private static Field fieldOf(Class<?> cls, String name) {
		try {
			return cls.getField(name);
		} catch (NoSuchFieldException e) {
			return null;
		}
	}
}
