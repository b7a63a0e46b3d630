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

    /** The theme of the general theme setting (light, dark, black, or following the system). */
    public static int getThemeResId(Context context) {
        boolean md3 = EdgeToEdgeSupport.isNightModeSupported();
        switch (EdgeToEdgeSupport.preferences.getString("general_theme", "auto")) {
            case "light":
                return R.style.Theme_RetroMusic_Light;
            case "dark":
                return md3 ? R.style.Theme_RetroMusic_MD3 : R.style.Theme_RetroMusic;
            case "black":
                return md3 ? R.style.Theme_RetroMusic_MD3_Black : R.style.Theme_RetroMusic_Black;
            default:
                return md3 ? R.style.Theme_RetroMusic_MD3 : R.style.Theme_RetroMusic_FollowSystem;
        }
    }

    /** The AppCompatDelegate night mode of the general theme setting. */
    public static int getNightMode(Context context) {
        switch (EdgeToEdgeSupport.preferences.getString("general_theme", "auto")) {
            case "light":
                return AppCompatDelegate.MODE_NIGHT_NO;
            case "dark":
            case "black":
                return AppCompatDelegate.MODE_NIGHT_YES;
            default:
                return AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        }
    }
}
