package media;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.ui3.ActionRunnable3;
import app.ui3.FragmentUtils;
import app.ui3.MultiTaskHandler;
import app.ui3.PlaybackBridge;
import app.ui3.PreferenceStore;
import app.ui3.SettingItemView;
import app.ui3.ThemeColors;

/**
 * Presenter of a settings item row (SettingItemView, the bridge's target): while the row is
 * attached it is registered with the engine and follows the theme, its action (ActionRunnable3
 * kind 15) recolouring the row at each theme change.
 */
public final class PlayerPanel implements FragmentUtils {
    public ActionRunnable3 action;
    public PlaybackBridge bridge;
    public MultiTaskHandler engine;
    public PreferenceStore prefs;

    @Override
    public void onAttach() {
        engine.addIfAbsent(this);
        prefs.addListener(action);
        applyTextColors(this);
    }

    @Override
    public void onDetach() {
        prefs.removeListener(action);
        ((ArrayList) engine.target).remove(this);
    }

    /** Colours the row's section card by the theme. */
    public static void applyColors(PlayerPanel panel) {
        SettingItemView row = (SettingItemView) panel.bridge.target;
        ThemeColors colors = panel.prefs.getThemeColors();
        row.sectionView.setCardBackgroundColor(ContextCompat.getColor(row.getContext(), colors.cardColor));
    }

    /** Colours the row's label and icon by the theme. */
    public static void applyTextColors(PlayerPanel panel) {
        SettingItemView row = (SettingItemView) panel.bridge.target;
        Context context = row.getContext();
        ThemeColors colors = panel.prefs.getThemeColors();
        row.labelView.setTextColor(ContextCompat.getColor(context, colors.textColor));
        row.iconView.setColorFilter(ContextCompat.getColor(context, colors.iconColor));
    }
}
