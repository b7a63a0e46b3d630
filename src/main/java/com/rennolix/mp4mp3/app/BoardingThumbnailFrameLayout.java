/*
 * Frame layout that forces a fixed aspect ratio, read from three styled attributes (two floats
 * defaulting to 1.0 and a boolean defaulting to true). Depending on the flag, it keeps the
 * parent's width and derives the height, or keeps the height and derives the width.
 */
package com.rennolix.mp4mp3.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.ui3.AppUtils2;
import app.ui3.SizeInfo;

public final class BoardingThumbnailFrameLayout extends FrameLayout {

    public final SizeInfo sizing;

    public BoardingThumbnailFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        final TypedArray a = context.obtainStyledAttributes(attrs, AppUtils2.thumbnailRatioAttrs, 0, 0);

        sizing = new SizeInfo(
                a.getFloat(1, 1.0f),
                a.getFloat(0, 1.0f),
                a.getBoolean(2, true)
        );

        // The values are already copied into SizeInfo, so the array can be recycled here.
        a.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both branches ignore the incoming spec modes and pass EXACTLY sizes to the children.
        if (sizing.visible) {
            final int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            // Example: width 1080, height 9 and width 16 give 9 / 16 * 1080 = 607.5, cast down to
            // 607.
            final int parentHeight = (int) (sizing.height / sizing.width * parentWidth);
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.EXACTLY));
        } else {
            final int parentHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            // Example: height 600 with width 4 and height 3 gives 4 / 3 * 600 = 800.
            final int parentWidth = (int) (sizing.width / sizing.height * parentHeight);
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.EXACTLY));
        }
    }
}
