/*
 * Frame layout that keeps a public flag and an ExtractionState mode, which starts as NORMAL.
 */
package com.common.helper.ext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;

import app.media2.ExtractionState;

public final class AllModelsView extends FrameLayout {
    public boolean flag;
    public ExtractionState mode;
    public static final int DEFAULT_STATE = 0;

    public AllModelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new LinkedHashMap<>();
        // Every instance starts in the NORMAL extraction state until another value is assigned to
        // the public field.
        this.mode = ExtractionState.NORMAL;
    }

}
