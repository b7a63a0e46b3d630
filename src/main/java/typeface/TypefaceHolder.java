package typeface;

import android.graphics.Typeface;

/**
 * Something drawn in a loaded font: it takes the font once it has loaded and, when the font
 * changed it, is redrawn.
 */
public interface TypefaceHolder {

    /** Takes the loaded font; true when that changed what is shown. */
    boolean applyTypeface(Typeface typeface);

    void invalidate(boolean layout);
}
