package settings;

import app.ui3.AppContext;
import player.PlayerStyle;

/**
 * The music player's look, read from the app's settings: the now-playing style that the cover
 * fragment colours its lyrics by, and whether colours adapt to the cover (the settings dialog's
 * adaptive-colour box writes it).
 */
public final class PlayerSettings {
    private PlayerSettings() {
    }

    /** The chosen now-playing style, stored by name; Normal when none is stored. */
    public static PlayerStyle playerStyle() {
        String name = AppContext.prefs == null ? null : AppContext.prefs.getString("player_style", null);
        try {
            return name == null ? PlayerStyle.Normal : PlayerStyle.valueOf(name);
        } catch (IllegalArgumentException e) {
            return PlayerStyle.Normal;
        }
    }

    public static boolean isAdaptiveColor() {
        return AppContext.prefs != null && AppContext.prefs.getBoolean("adaptive_color_app", false);
    }
}
