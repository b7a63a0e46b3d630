package app.content;

import android.app.Activity;
import android.content.Context;

/**
 * Context checks for starting activities.
 */
public final class ContextUtils {
    /** True when the context is an activity, so an intent started from it needs no new task. */
    public static boolean isActivityContext(Context context) {
        return context instanceof Activity;
    }
}
