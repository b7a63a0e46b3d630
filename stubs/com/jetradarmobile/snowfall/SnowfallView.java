package com.jetradarmobile.snowfall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the snowfall library's view, which no registry serves here: a plain view that holds
 * the place of the falling-snow overlay in a layout (it draws nothing).
 */
public class SnowfallView extends View {

    public SnowfallView(Context context) {
        super(context);
    }

    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
