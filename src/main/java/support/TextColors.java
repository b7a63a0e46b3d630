package support;

import android.content.Context;

import androidx.appcompat.R;
import androidx.core.content.ContextCompat;

/**
 * The theme's text colours for a background: dark text on a light one, light text on a dark one.
 */
public final class TextColors {
    public static int primaryTextColor(Context context, boolean lightBackground) {
        return ContextCompat.getColor(context, lightBackground ? R.color.primary_text_default_material_light : R.color.primary_text_default_material_dark);
    }

    public static int secondaryTextColor(Context context, boolean lightBackground) {
        return ContextCompat.getColor(context, lightBackground ? R.color.secondary_text_default_material_light : R.color.secondary_text_default_material_dark);
    }

    public static int disabledTextColor(Context context, boolean lightBackground) {
        return ContextCompat.getColor(context, lightBackground ? R.color.primary_text_disabled_material_light : R.color.primary_text_disabled_material_dark);
    }
}
