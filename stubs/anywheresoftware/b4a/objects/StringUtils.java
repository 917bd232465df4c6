// Stand-in for the B4A StringUtils library: text measuring.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	/** The height of the text as the view lays it out at its width, less its padding. */
	public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
		int width = view.getLayoutParams().width - view.getPaddingLeft() - view.getPaddingRight();
		StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), Math.max(width, 0))
				.setAlignment(Layout.Alignment.ALIGN_NORMAL).setIncludePad(view.getIncludeFontPadding()).build();
		return layout.getHeight();
	}
}
