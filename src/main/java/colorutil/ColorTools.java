package colorutil;

import androidx.core.graphics.ColorUtils;

/**
 * Small colour helpers: whether a colour is light, and a colour at another opacity.
 */
public final class ColorTools {
    public static boolean isLight(int color) {
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    /** The colour with its alpha set to the given fraction, 0 to 1. */
    public static int withAlpha(float alpha, int color) {
        return ColorUtils.setAlphaComponent(color, Math.round(alpha * 255));
    }
}
