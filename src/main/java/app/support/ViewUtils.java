package app.support;

import android.content.Context;
import android.util.TypedValue;

/** Small view helpers: dp sizes in pixels. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** The pixels of dp density-independent pixels, truncated; 0 without a context. */
    public static int dpToPx(int dp, Context context) {
        if (context == null) {
            return 0;
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
