package ui.style;

import android.content.SharedPreferences;

import app.ui3.AppContext;

/**
 * The music player's display settings, kept in the app's default preferences: in full-screen mode
 * the system bars are hidden and content is laid out behind them, so views leave the bars' insets
 * alone.
 */
public final class EdgeToEdgeSupport {
    public static final String FULL_SCREEN = "full_screen_mode";

    private EdgeToEdgeSupport() {
    }

    /** Whether the screens are drawn full screen, edge to edge. */
    public static boolean isSupported() {
        return AppContext.preferences.getBoolean(FULL_SCREEN, false);
    }
}
