package fragmentext;

import android.util.TypedValue;

import androidx.fragment.app.Fragment;

import com.google.android.material.R;

/**
 * Reads colours of the theme a fragment is shown in.
 */
public final class FragmentThemes {
    /** The theme's surface colour (colorSurface), or 0 when the theme has none. */
    public static int surfaceColor(Fragment fragment) {
        TypedValue value = new TypedValue();
        if (fragment.requireContext().getTheme().resolveAttribute(R.attr.colorSurface, value, true)) {
            return value.data;
        }
        return 0;
    }
}
