package app.ui3;

/**
 * Presenter of a settings toggle row: while the row is attached it follows the theme setting and
 * gives the row's card, texts and title the theme's colours through its host bridge.
 */
public final class SettingsPresenter implements SettingsContract {
    public final PlaybackBridge activityHost;
    public final PreferenceStore preferences;
    public final ActionRunnable3 themeListener = new ActionRunnable3(this, 18);

    public SettingsPresenter(PlaybackBridge activityHost, PreferenceStore preferences) {
        this.activityHost = activityHost;
        this.preferences = preferences;
    }

    public static void applyState(SettingsPresenter presenter) {
        ThemeColors colors = presenter.preferences.getColors();
        PlaybackBridge host = presenter.activityHost;
        host.setCardColor(colors.cardColor, false);
        host.setTextColors(colors.textColor, false);
        host.setTitleColor(colors.titleColor, false);
    }

    @Override
    public void attach() {
        this.preferences.addListener(this.themeListener);
        applyState(this);
    }

    @Override
    public void detach() {
        this.preferences.removeListener(this.themeListener);
    }

    /** The row's toggle state, as its click last set it. */
    public boolean enabled;

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
