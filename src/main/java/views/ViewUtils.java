package views;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * View sizes that the screens read: the display's full height and dp in pixels (the same helpers
 * stand in the grab-bag app.util4.ViewUtils, which is out of the build).
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** The display's real height in pixels, system bars included; -1 without a window manager. */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return -1;
        }
        Point size = new Point();
        windowManager.getDefaultDisplay().getRealSize(size);
        return size.y;
    }

    /** The pixels of dp density-independent pixels, truncated; 0 without a context. */
    public static int dpToPx(int dp, Context context) {
        return app.support.ViewUtils.dpToPx(dp, context);
    }
}
