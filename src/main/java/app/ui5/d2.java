package app.ui5;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.ThemeUtils;

/**
 * Theme colour lookups for the tint lists: the state sets that a button or switch tint pairs
 * with its colours (disabled, focused, pressed, checked, and the empty set that matches any
 * state), and the colours of theme attributes, which hand on to AppCompat's ThemeUtils.
 */
public final class d2 {
    public static final int[] b = {-android.R.attr.state_enabled};
    public static final int[] c = {android.R.attr.state_focused};
    public static final int[] d = {android.R.attr.state_pressed};
    public static final int[] e = {android.R.attr.state_checked};
    public static final int[] f = new int[0];

    /** The attribute's colour as it shows on a disabled view. */
    public static int b(int attr, Context context) {
        return ThemeUtils.getDisabledThemeAttrColor(context, attr);
    }

    public static int c(int attr, Context context) {
        return ThemeUtils.getThemeAttrColor(context, attr);
    }

    public static ColorStateList d(int attr, Context context) {
        return ThemeUtils.getThemeAttrColorStateList(context, attr);
    }
}
