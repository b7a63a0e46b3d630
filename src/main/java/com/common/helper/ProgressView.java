/*
 * Relative layout that spins a child image view whenever the layout is actually on screen.
 * onFinishInflate loads a rotation animation with a linear interpolator and finds the image view.
 * onAttachedToWindow and setVisibility start that animation when isShown() is true and clear it
 * otherwise. Both of these dereference imageView, so they depend on onFinishInflate having run
 * first.
 */
package com.common.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rennolix.mp4mp3.videodownloader.R;

public class ProgressView extends RelativeLayout {
    public ImageView imageView;
    public Animation rotateAnimation;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isShown() is true only if this view and every ancestor are visible and attached, so
        // hiding a parent also counts as not shown.
        if (isShown()) {
            imageView.startAnimation(this.rotateAnimation);
        } else {
            this.imageView.clearAnimation();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearAnimation();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The LinearInterpolator replaces whatever interpolator the animation resource sets,
        // giving a constant rotation speed.
        this.rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.animResourceAb);
        this.rotateAnimation.setInterpolator(new LinearInterpolator());
        this.imageView = findViewById(R.id.bbu);
        // The layout is made non-clickable so taps pass through to the views behind it.
        setClickable(false);
    }

    @Override
    public final void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Checking isShown() rather than the visibility argument means a VISIBLE call inside a
        // hidden parent still clears the animation.
        if (isShown()) {
            this.imageView.startAnimation(this.rotateAnimation);
        } else {
            this.imageView.clearAnimation();
        }
    }
}
