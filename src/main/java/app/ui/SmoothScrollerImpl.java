/*
 * Smooth scroller whose overrides branch on mode, with the target object's type depending on that
 * mode. Mode 0 takes the vector for a position from a LayoutManagerSmoothScroller target and
 * returns -1 from g. Mode 1 changes d and e and computes the action for a view from a snap helper
 * target. Any override not handling the current mode falls back to the base class.
 */
package app.ui;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ai.AppConfig;

import com.rennolix.mp4mp3.videodownloader.LayoutManagerSmoothScroller;

public final class SmoothScrollerImpl extends s2.k0_2 {
    public final int mode;
    public final Object target;

    public SmoothScrollerImpl(Object obj, Context context, int mode) {
        super(context);
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public float d(DisplayMetrics displayMetrics) {
        switch (this.mode) {
            case 1:
                // Returns 100 divided by densityDpi, for example about 0.227 on a 440 dpi screen.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.d(displayMetrics);
        }
    }

    @Override
    public int e(int i) {
        switch (this.mode) {
            case 1:
                // Never returns more than 100, whatever the base value.
                return Math.min(100, super.e(i));
            default:
                return super.e(i);
        }
    }

    @Override
    public PointF f(int i) {
        switch (this.mode) {
            case 0:
                // In mode 0 the target must be a LayoutManagerSmoothScroller, or the cast throws.
                return ((LayoutManagerSmoothScroller) this.target).computeScrollVectorForPosition(i);
            default:
                return super.f(i);
        }
    }

    @Override
    public int g() {
        switch (this.mode) {
            case 0:
                return -1;
            default:
                return super.g();
        }
    }

    @Override
    public void i(View view, s2.e1_2 action) {
        switch (this.mode) {
            case 1:
                AppConfig snapHelper = (AppConfig) this.target;
                int[] distance = snapHelper.distanceToSnap(((RecyclerView) snapHelper.recyclerView).u, view);
                int i = distance[0];
                int i2 = distance[1];
                // The larger absolute offset goes through e, is divided by 0.3356 and rounded up.
                // For example, offsets 200 and 50 give e(200) at most 100, and 100 / 0.3356 is
                // about 297.97, giving 298.
                int ceil = (int) Math.ceil(e(Math.max(Math.abs(i), Math.abs(i2))) / 0.3356d);
                // A zero result leaves the action untouched.
                if (ceil > 0) {
                    action.a = i;
                    action.b = i2;
                    action.c = ceil;
                    action.e = this.i;
                    action.f = true;
                    return;
                }
                return;
            default:
                super.i(view, action);
                return;
        }
    }
}
