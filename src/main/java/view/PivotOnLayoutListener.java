/*
 * Sets the Y pivot of one EqualizerView child (field c, e or j for mode 0, 1 or any other) to that
 * view's height, so Y scaling is anchored at its bottom edge. The listener keeps waiting through
 * layout passes until the view has a nonzero height, then removes itself so the pivot is set only
 * once.
 */
package view;

import android.view.View;
import android.view.ViewTreeObserver;

import es.claucookie.miniequalizerlibrary.EqualizerView;

public final class PivotOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final EqualizerView view;

    public PivotOnLayoutListener(EqualizerView equalizerView, int n) {
        this.mode = n;
        this.view = equalizerView;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 0: {
                EqualizerView equalizerView = this.view;
                // Before layout the height is 0, and a pivot taken then would anchor at the top,
                // so the listener stays registered for a later pass.
                if (equalizerView.c.getHeight() > 0) {
                    View view = equalizerView.c;
                    view.setPivotY(view.getHeight());
                    equalizerView.c.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            }
            case 1: {
                EqualizerView equalizerView = this.view;
                if (equalizerView.e.getHeight() > 0) {
                    View view = equalizerView.e;
                    view.setPivotY(view.getHeight());
                    equalizerView.e.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                return;
            }
            default: 
        }
        EqualizerView equalizerView = this.view;
        if (equalizerView.j.getHeight() > 0) {
            View view = equalizerView.j;
            view.setPivotY(view.getHeight());
            equalizerView.j.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
