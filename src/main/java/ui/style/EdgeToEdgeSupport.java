package ui.style;

import android.content.SharedPreferences;
import android.provider.MediaStore;

/**
 * The music player's display settings, kept in the app's default preferences (the application
 * sets {@link #preferences} when it starts): in full-screen mode the system bars are hidden and
 * content is laid out edge to edge behind them, so views leave the bars' insets alone.
 */
public final class EdgeToEdgeSupport {
    public static final String FULL_SCREEN = "toggle_full_screen";
    public static SharedPreferences preferences;
    /** The same preferences, under the name the adaptive-colour setting writes through. */
    public static SharedPreferences sharedPreferences;

    private EdgeToEdgeSupport() {
    }

    /** Whether the screens hide the system bars. */
    public static boolean isFullScreen() {
        return preferences.getBoolean(FULL_SCREEN, false);
    }

    /** Whether the screens follow the chosen night mode (the Material You setting). */
    public static boolean isNightModeSupported() {
        return preferences.getBoolean("md3", false);
    }

    /** Whether the screens lay the custom font over their theme. */
    public static boolean isFontOverlayEnabled() {
        return preferences.getBoolean("font_overlay", false);
    }

    /** Whether content is drawn edge to edge, which full-screen mode does. */
    public static boolean isSupported() {
        return isFullScreen();
    }

    /** Whether text fields keep the theme's own tint rather than the accent colour (Material You). */
    public static boolean isTintDisabled() {
        return isNightModeSupported();
    }

    /** The order in which song lists are read from the media store, as the user picked it. */
    public static String getSongSortOrder() {
        return preferences.getString("song_sort_order", MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
    }

    /** Whether views leave the system bars' insets alone, as they do in full-screen mode. */
    public static boolean isInsetsDisabled() {
        return isFullScreen();
    }
}
