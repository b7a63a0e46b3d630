package ui.view;

import android.animation.ValueAnimator;
import android.graphics.drawable.BitmapDrawable;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Moves the snapshot of a bottom navigation that slides in (mode 1) or out (mode 0): the animated
 * value is the snapshot's top edge, and it keeps the navigation's width and height.
 */
public final class BottomNavSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public final BitmapDrawable snapshot;
    public final BottomNavigationView bottomNav;
    public final int mode;

    public BottomNavSlideListener(BitmapDrawable snapshot, BottomNavigationView bottomNav, int mode) {
        this.snapshot = snapshot;
        this.bottomNav = bottomNav;
        this.mode = mode;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int top = (Integer) animation.getAnimatedValue();
        snapshot.setBounds(bottomNav.getLeft(), top, bottomNav.getRight(), top + bottomNav.getHeight());
    }
}
