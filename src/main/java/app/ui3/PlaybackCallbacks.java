/*
 * Callback contract for playback and playlist events: attach and detach, navigation clicks,
 * seeking, item selection, loaded playlists and state changes.
 */
package app.ui3;

import java.util.List;

public interface PlaybackCallbacks {
    void onBuffering();

    void onCancel();

    void attach();

    void onDismiss2();

    void onError2();

    void selectItem(ItemState itemState);

    void detach();

    void onPlaylistLoaded(String str, List list);

    void onReset();

    void onPreviousClicked();

    void onRetry();

    void onBottomNextClicked();

    void onStateChanged(String str, boolean z);

    void onTopNextClicked();

    void seekTo(float f);
}
