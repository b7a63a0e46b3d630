package presenter;

import androidx.core.content.ContextCompat;

import app.ui3.AppHelper;
import app.ui3.ChannelRowView;
import app.ui3.PreferenceStore;
import app.ui3.SimpleAction;
import app.ui3.TabActions;
import app.ui3.ThemeColors;
import app.ui3.TrackInfo;

/**
 * The channel row's presenter: while the row is attached it colours the row's texts by the theme
 * and again on each theme change, through its callback, which the preferences hold.
 */
public final class UiPresenter implements TabActions, SimpleAction {
    public SimpleAction callback;
    /** Holds the row (its target). */
    public AppHelper host;
    public PreferenceStore preferences;

    @Override
    public void open() {
    }

    /** Colours the row's title and subtitle by the current theme. */
    @Override
    public void perform() {
        ThemeColors colors = preferences.theme();
        ChannelRowView row = (ChannelRowView) host.target;
        row.title.setTextColor(ContextCompat.getColor(row.getContext(), colors.textColor));
        row.subtitle.setTextColor(ContextCompat.getColor(row.getContext(), colors.subTextColor));
    }

    /** The row is attached: it follows the theme from now on. */
    @Override
    public void close() {
        preferences.addListener(callback);
        perform();
    }

    /** The row is detached: theme changes no longer reach it. */
    @Override
    public void refresh() {
        preferences.removeListener(callback);
    }

    @Override
    public void select(TrackInfo entry) {
    }
}
