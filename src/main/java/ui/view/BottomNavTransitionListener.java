/*
 * When a transition animation ends, removes a bitmap snapshot from the container's overlay and
 * shows the real bottom navigation view again. Start, cancel and repeat events are ignored.
 */
package ui.view;

import android.animation.Animator;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavTransitionListener implements Animator.AnimatorListener {
    public final ViewGroup container;
    public final BitmapDrawable snapshot;
    public final BottomNavigationView bottomNav;

    public BottomNavTransitionListener(ViewGroup container, BitmapDrawable snapshot,
                                         BottomNavigationView bottomNav) {
        this.container = container;
        this.snapshot = snapshot;
        this.bottomNav = bottomNav;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Cancelling an Animator also calls onAnimationEnd, so the snapshot is removed and the
        // view restored even when the animation is cut short.
        container.getOverlay().remove(snapshot);
        bottomNav.setVisibility(View.VISIBLE);
    }
}
