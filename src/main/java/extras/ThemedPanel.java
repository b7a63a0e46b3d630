package extras;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import app.ui3.ServiceLocator;

/**
 * A panel whose background follows the app's theme; ActionRunnable3 kind 17 recolours it when the
 * theme changes.
 */
public class ThemedPanel extends FrameLayout {

    public ThemedPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void applyColors(ThemedPanel panel) {
        int color = ServiceLocator.getPrefs().getThemeColors().cardColor;
        panel.setBackgroundColor(ContextCompat.getColor(panel.getContext(), color));
    }
}
