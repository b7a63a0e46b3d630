package app.extractor;

import android.app.Activity;
import android.graphics.Color;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.core.text.HtmlCompat;

/**
 * Helpers that several parts share: the hook for failures that no observer can take, the
 * preferences that the web view settings read (opened on first use), HTML text made into styled
 * text, clamping a value into a range, and tinting a screen's toolbar.
 */
public final class HtmlUtils {
    /** Opened on first use by app.util4.ViewUtils.wrapWithHandler, under this class's lock. */
    public static SharedPreferences preferences;

    private HtmlUtils() {
    }

    /** The media page's duration in milliseconds, which FormatFetchTask sets once its formats are listed. */
    public static long timeout;

    public static void setTimeout(long millis) {
        timeout = millis;
    }

    /**
     * A failure that no observer can take any more: its stack trace is printed and it goes to the
     * current thread's uncaught-exception handler.
     */
    public static void reportError(Throwable error) {
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }

    /** The HTML text as styled text, its tags read as the platform's legacy mode reads them. */
    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /** The same as fromHtml, under the name that the dialogs call. */
    public static Spanned toSpanned(String html) {
        return fromHtml(html);
    }

    /** The value kept within min and max: clamp(30, 10, 25) gives 25. */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Gives the toolbar of the activity's screen the colour: its title, subtitle, navigation icon
     * and overflow icon take it.
     */
    public static void tint(Toolbar toolbar, int color, Activity activity) {
        toolbar.setTitleTextColor(color);
        toolbar.setSubtitleTextColor(color);
        Drawable navigation = toolbar.getNavigationIcon();
        if (navigation != null) {
            navigation.mutate().setTint(color);
        }
        Drawable overflow = toolbar.getOverflowIcon();
        if (overflow != null) {
            overflow.mutate().setTint(color);
        }
    }

    /**
     * Tints the toolbar and the icons of its options menu in a colour that reads on the toolbar's
     * background: black on a light one, white on a dark or unknown one.
     */
    public static void setupOptionsMenu(Activity activity, Toolbar toolbar, Menu menu, int backgroundColor) {
        int color = backgroundColor != 0 && ColorUtils.calculateLuminance(backgroundColor) > 0.5 ? Color.BLACK : Color.WHITE;
        tint(toolbar, color, activity);
        for (int i = 0; i < menu.size(); i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                icon.mutate().setTint(color);
            }
        }
    }

    /** The same as tint, under the name that the tiny player calls. */
    public static void tintToolbar(Toolbar toolbar, int color, Activity activity) {
        tint(toolbar, color, activity);
    }
}
