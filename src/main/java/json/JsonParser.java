package json;

import android.content.Context;
import android.os.Environment;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.rennolix.mp4mp3.videodownloader.R;

import ui.style.EdgeToEdgeSupport;

import java.io.File;

/**
 * Small shared helpers: the default storage folder, the check a text key makes, the background
 * colour of a screen's theme, and the theme and night mode that the general theme setting picks.
 */
public final class JsonParser {

    /** The JSON object that a page's text holds (nanojson's reader). */
    public static com.grack.nanojson.JsonObject parse(String text) throws com.grack.nanojson.JsonParserException {
        return com.grack.nanojson.JsonParser.object().from(text);
    }

    public static File defaultStorageDirectory() {
        return Environment.getExternalStorageDirectory();
    }

    /** Throws IllegalArgumentException for a null or blank text. */
    public static void validate(String text) {
        if (text == null || text.trim().isEmpty()) {
            throw new IllegalArgumentException("blank key");
        }
    }

    /** The window background colour of the fragment's theme. */
    public static int backgroundColor(Fragment fragment) {
        TypedValue value = new TypedValue();
        fragment.requireContext().getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
        return value.data;
    }

    /**
     * The theme of the general theme setting, as the theme settings screen picks it: the light theme
     * for "light", the app's theme otherwise.
     */
    public static int getThemeResId(Context context) {
        return "light".equals(generalTheme()) ? R.style.Theme_RetroMusic_Light : R.style.Theme_RetroMusic;
    }

    /** The AppCompatDelegate night mode of the general theme setting: off for "light", on for "dark". */
    public static int getNightMode(Context context) {
        String theme = generalTheme();
        if ("light".equals(theme)) {
            return AppCompatDelegate.MODE_NIGHT_NO;
        }
        return "dark".equals(theme) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
    }

    static String generalTheme() {
        return EdgeToEdgeSupport.preferences.getString("general_theme", null);
    }
}
