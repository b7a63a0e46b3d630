/*
 * Nested scroll view whose measured height is capped at a fraction of the screen height. The
 * fraction is 1.0 or 0.8, chosen once in the constructor from a boolean app preference. onMeasure
 * rewrites the height spec to AT_MOST that cap before handing it to NestedScrollView.
 */
package com.common.helper.ext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import app.jsbridge.DecayInterpolator;
import app.jsbridge.StorageHelper;

import java.util.LinkedHashMap;

import strings.StringDecoder;

import views.ViewUtils;

public final class AdjustedLayout extends NestedScrollView {
    public final float maxHeight;

    public AdjustedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new LinkedHashMap<>();
        // Example: with a screen height of 2000 px and the preference off, the cap is 0.8 × 2000 =
        // 1600 px. With the preference on, the cap is 2000 px.
        this.maxHeight = (StorageHelper.getAppPrefs().getBoolean(StringDecoder.decode(-2363753909128308L, StringDecoder.table), false) ? 1.0F : 0.8F) * ViewUtils.getScreenHeight(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeH = MeasureSpec.getMode(heightMeasureSpec);
        int newMeasuredH = MeasureSpec.getSize(heightMeasureSpec);
        float heightCap = this.maxHeight;
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST and 1073741824 is MeasureSpec.EXACTLY. Only
        // UNSPECIFIED falls into the first branch.
        boolean useCap = (modeH == Integer.MIN_VALUE) || (modeH == 1073741824);
        if (!useCap) {
            // With an UNSPECIFIED parent, the cap itself becomes the limit.
            newMeasuredH = (int) heightCap;
        } else if (heightCap > DecayInterpolator.endValue) {
            // Example: the parent gives EXACTLY 1800 and the cap is 1600, so 1600 is used. The
            // parent gives AT_MOST 1200, so 1200 stays.
            newMeasuredH = Math.min(newMeasuredH, (int) heightCap);
        }

        // The mode is always AT_MOST, even for an EXACTLY parent, so the content can come out
        // shorter than the given height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(newMeasuredH, Integer.MIN_VALUE));
    }
}
