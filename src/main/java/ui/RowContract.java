package ui;

import android.view.View;

/**
 * What a playlist row hands its presenter: the playlist to show, attach and detach, the overflow
 * menu, and retry or refresh of the playlist's tracks.
 */
public interface RowContract {
    void bind(Playlist playlist);

    void onAttach();

    void onDetach();

    void onMenuClick(View anchor);

    void onRetry();

    void onRefresh();
}
