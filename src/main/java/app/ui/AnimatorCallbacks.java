/*
 * Finishes an animation on either a view or a slider, chosen by mode. Mode 0 snaps the target
 * view's rotation to value, in degrees. Any other mode treats the target as a SliderHolder and
 * releases its pager's fake drag. Cancel and end both do that cleanup, but only end also moves the
 * pager to the page given by value.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.slider.SliderHolder;

public final class AnimatorCallbacks extends AnimatorListenerAdapter {
	public final int mode;
	public final KeyEvent.Callback target;
	public final int value;

	public AnimatorCallbacks(final KeyEvent.Callback target, final int value, final int mode) {
		super();
		this.mode = mode;
		this.target = target;
		this.value = value;
	}

	@Override
	public final void onAnimationCancel(final Animator animator) {
		switch(this.mode) {
			case 0: {
				((View)this.target).setRotation(((float)this.value));
				return;
			}
			default: {
				ViewPager viewPager = ((SliderHolder)this.target).viewPager;
				// ViewPager.endFakeDrag throws when no fake drag is active, which is why the check
				// comes first.
				if (viewPager.isFakeDragging()) {
					viewPager.endFakeDrag();
				}
				return;
			}
		}
	}

	@Override
	public final void onAnimationEnd(final Animator animator) {
		switch(this.mode) {
			case 0: {
				((View)this.target).setRotation(((float)this.value));
				return;
			}
			default: {
				SliderHolder holder = (SliderHolder) this.target;
				ViewPager listPanel = holder.viewPager;
				if (listPanel.isFakeDragging()) {
					listPanel.endFakeDrag();
				}
				holder.viewPager.setCurrentItem(this.value);
				return;
			}
		}
	}
}
