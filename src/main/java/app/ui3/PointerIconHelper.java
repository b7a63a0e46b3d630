package app.ui3;

import android.os.Build;
import android.view.PointerIcon;
import android.view.View;

/**
 * Helper utility class for managing cursor appearance
 * from Android 7.0 (API 24) onwards
 */
public abstract class PointerIconHelper {

    /**
     * Sets the hand pointer icon on the provided view if supported
     *
     * @param view the target view to configure
     */
    public static void setArrowPointerIcon(final View view) {
        // Skip this operation when in edit mode
        if (view.isInEditMode() || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return;

        // Apply the hand icon
        view.setPointerIcon(PointerIcon.getSystemIcon(
            view.getContext(), PointerIcon.TYPE_HAND));
    }
}
