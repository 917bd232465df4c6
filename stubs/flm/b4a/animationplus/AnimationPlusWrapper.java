// Stand-in for the B4A AnimationPlus library: a translate animation that raises <event>_animationend.
package flm.b4a.animationplus;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import anywheresoftware.b4a.BA;

public class AnimationPlusWrapper {
	private BA ba;
	private String sub;
	private float fromX, toX, fromY, toY;
	private boolean persistAfter;
	private long duration;

	public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
		this.ba = ba;
		this.sub = eventName.toLowerCase(BA.cul) + "_animationend";
		fromX = fromDX;
		fromY = fromDY;
		toX = toDX;
		toY = toDY;
	}

	public void setPersistAfter(boolean persist) {
		persistAfter = persist;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void Start(final View view) {
		AnimatorSet set = new AnimatorSet();
		set.playTogether(ObjectAnimator.ofFloat(view, "translationX", fromX, toX), ObjectAnimator.ofFloat(view, "translationY", fromY, toY));
		set.setDuration(duration);
		set.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				if (!persistAfter) {
					view.setTranslationX(0);
					view.setTranslationY(0);
				}
				ba.raiseEvent(AnimationPlusWrapper.this, sub);
			}
		});
		set.start();
	}
}
