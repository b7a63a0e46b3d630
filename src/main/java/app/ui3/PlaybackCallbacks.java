package app.ui3;

import java.util.List;

/**
 * Callbacks for playback lifecycle events, item selection, playlist loading and volume changes.
 */
public interface PlaybackCallbacks {
    void onBuffering();

    void onCancel();

    void onComplete();

    void onDismiss2();

    void onError2();

    void onItemSelected(ItemState itemState);

    void onPause();

    void onPlaylistLoaded(String str, List list);

    void onReset();

    void onResume();

    void onRetry();

    void onStart();

    void onStateChanged(String str, boolean z);

    void onStop2();

    void setVolume(float f);
}
