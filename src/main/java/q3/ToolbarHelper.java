package q3;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

/**
 * Reads how a screen's toolbar is drawn, so that its menu can be tinted to match.
 */
public final class ToolbarHelper {
    /** The toolbar's background colour; 0 when its background is not a plain colour. */
    public static int getMenuStyle(Toolbar toolbar) {
        Drawable background = toolbar == null ? null : toolbar.getBackground();
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
    }
}
