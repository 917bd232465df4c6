// Stand-in for the B4A runtime's ButtonWrapper: a Button that raises <event>_click.
package anywheresoftware.b4a.objects;

import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends TextViewWrapper<Button> {
	public void Initialize(BA ba, String eventName) {
		init(ba, new Button(ba.context), eventName);
		// no theme padding, so that a short text fits a small button
		getObject().setPadding(0, 0, 0, 0);
	}
}
