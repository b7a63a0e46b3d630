/*
 * Static holder whose initializer sets DEFAULT_MODE to 0 and calls warmUp twice; warmUp evaluates
 * Math.exp(-7) and discards the result.
 */
package app.web;

import android.content.res.Resources;

import app.base.BaseView;

public abstract class ViewConstants
        extends BaseView {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        float density = Resources.getSystem().getDisplayMetrics().density;
        warmUp();
        warmUp();
    }

    public static void warmUp() {
        Math.exp(-7.0f);
    }

}
