package json;

import android.os.Environment;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Small shared helpers: the default storage folder, the check a text key makes, and the background
 * colour of a screen's theme.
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
}
