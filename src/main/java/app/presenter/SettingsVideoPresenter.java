package app.presenter;

import app.ui3.PlaybackBridge;
import app.ui3.PreferenceStore;
import app.ui3.SettingsContract;
import app.ui3.SimpleAction;
import app.ui3.ThemeColors;

/**
 * Presenter of the video settings section (MediaRowView): while the section is attached it
 * follows the theme setting and gives the section's card, texts and title the theme's colours
 * through its host bridge. It keeps the repository, settings store and handler it is built with.
 */
public final class SettingsVideoPresenter implements SettingsContract {
    public final PlaybackBridge host;
    public final Object repository;
    public final Object settings;
    public final PreferenceStore preferences;
    public final Object handler;
    public final SimpleAction themeListener = this::applyColors;

    public SettingsVideoPresenter(PlaybackBridge host, Object repository, Object settings, PreferenceStore preferences, Object handler) {
        this.host = host;
        this.repository = repository;
        this.settings = settings;
        this.preferences = preferences;
        this.handler = handler;
    }

    public void applyColors() {
        ThemeColors colors = preferences.getColors();
        host.setCardColor(colors.cardColor, false);
        host.setTextColors(colors.textColor, false);
        host.setTitleColor(colors.titleColor, false);
    }

    @Override
    public void attach() {
        preferences.addListener(themeListener);
        applyColors();
    }

    @Override
    public void detach() {
        preferences.removeListener(themeListener);
    }

    /** The row's toggle state, as its click last set it. */
    public boolean enabled;

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
