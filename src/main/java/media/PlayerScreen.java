package media;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui3.ServiceLocator;
import app.ui3.ThemeColors;

/**
 * A player screen that follows the app's theme: ActionRunnable3 kinds 12, 13, 16 and 19 recolour
 * its header, list, control icons and text when the theme changes.
 */
public class PlayerScreen {
    public View header;
    public View list;
    public ImageView controls;
    public TextView text;

    public static void applyHeaderColors(PlayerScreen screen) {
        screen.header.setBackgroundColor(color(screen.header, ServiceLocator.getPrefs().getThemeColors().toolbarColor));
    }

    public static void applyListColors(PlayerScreen screen) {
        screen.list.setBackgroundColor(color(screen.list, ServiceLocator.getPrefs().getThemeColors().backgroundColor));
    }

    public static void applyControlColors(PlayerScreen screen) {
        screen.controls.setColorFilter(color(screen.controls, ServiceLocator.getPrefs().getThemeColors().iconColor));
    }

    public static void applyTextColors(PlayerScreen screen) {
        ThemeColors colors = ServiceLocator.getPrefs().getThemeColors();
        screen.text.setTextColor(color(screen.text, colors.textColor));
    }

    private static int color(View view, int res) {
        return ContextCompat.getColor(view.getContext(), res);
    }
}
