package app.ui3;

/**
 * The state of the app's playback, as AppGlobals holds it.
 */
public class PlaybackState {
}
