/*
 * Image view that keeps a checked flag, flips it on each click and exposes it as the standard
 * checked drawable state, so a state-list drawable can show the selection.
 */
package com.rennolix.mp4mp3.app.y;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

public class ToggleImageView extends AppCompatImageView implements Checkable {

    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    public boolean checked;


    @Override
    public final boolean isChecked() {
        return this.checked;
    }

    @Override // android.widget.ImageView, android.view.View
    public final int[] onCreateDrawableState(int i) {
        // One extra slot is requested so mergeDrawableStates has room for the checked state.
        int[] onCreateDrawableState = super.onCreateDrawableState(i + 1);
        if (this.checked) {
            View.mergeDrawableStates(onCreateDrawableState, CHECKED_STATE_SET);
        }
        return onCreateDrawableState;
    }

    @Override // android.view.View
    public final boolean performClick() {
        // The state is toggled before super.performClick, so click listeners already see the new
        // value; when no listener handled the click, the click sound is played here instead.
        toggle();
        boolean performClick = super.performClick();
        if (!performClick) {
            playSoundEffect(0);
        }
        return performClick;
    }

    @Override
    public final void setChecked(boolean z) {
        // Redraws only when the value actually changes.
        if (this.checked != z) {
            this.checked = z;
            refreshDrawableState();
        }
    }

    @Override
    public final void toggle() {
        setChecked(!this.checked);
    }

    public ToggleImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }
}
