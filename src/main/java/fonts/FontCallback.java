package fonts;

import android.graphics.Typeface;

/**
 * Told when a font has loaded, with its typeface.
 */
public interface FontCallback {
    void onFontLoaded(Typeface t);
}
