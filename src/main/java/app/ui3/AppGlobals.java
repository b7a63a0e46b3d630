package app.ui3;

/**
 * The app's global playback state.
 */
public final class AppGlobals {
    public static PlaybackState playback;

    private AppGlobals() {
    }
}
