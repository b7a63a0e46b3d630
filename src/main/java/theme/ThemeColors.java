package theme;

import android.content.Context;
import android.content.res.TypedArray;

/** The colours of the current activity's theme, for the window bars and the recent-apps entry. */
public final class ThemeColors {
    private ThemeColors() {
    }

    /** The theme's colorPrimary, or black where the theme does not set it. */
    public static int primaryColor(Context context) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
        try {
            return array.getColor(0, 0xFF000000);
        } finally {
            array.recycle();
        }
    }
}
