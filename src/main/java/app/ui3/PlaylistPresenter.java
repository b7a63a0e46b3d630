package app.ui3;

import ai.MediaSession;

/**
 * The settings' storage section's presenter (MultiTypeAdapter): confirming the audio cache's
 * removal (SectionClickListener kind 10) clears the cache and shows the section's new figures,
 * as the row's confirmed long press does. It keeps the favourites session and the timer state.
 */
public final class PlaylistPresenter implements Resettable {
    public final PlaybackBridge host;
    public final PreferenceStore preferences;
    public final MediaSession session;
    public final ServiceLocator timerState;

    public PlaylistPresenter(PlaybackBridge host, PreferenceStore preferences, MediaSession session, ServiceLocator timerState) {
        this.host = host;
        this.preferences = preferences;
        this.session = session;
        this.timerState = timerState;
    }

    public void handleClick() {
        AppContext.reset();
        showFigures();
    }

    public void showFigures() {
        SummaryHeaderView view = (SummaryHeaderView) host.target;
        view.octonaryText.setText(view.buildStatsText());
    }

    /** On attach the figures are shown afresh, as the cache may have grown meanwhile. */
    @Override
    public void release() {
        showFigures();
    }

    @Override
    public void reset2() {
    }
}
