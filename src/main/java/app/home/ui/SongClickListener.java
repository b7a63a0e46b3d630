/*
 * Click handler for a song row that queues the song at a fixed list position and starts playback
 * only when nothing is already playing.
 */
package app.home.ui;

import android.view.View;

import input.InputCallback;

import code.neon.app.musicplayer.model.Song;

import java.util.List;

import app.backup.PlaybackController;

public final class SongClickListener implements View.OnClickListener {
    public final int position;
    public final List songs;

    public SongClickListener(List list, int i) {
        this.songs = list;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // Further clicks are ignored while the view is unclickable, which debounces rapid taps; a
        // callback on the view is posted to run after 500 ms.
        it.setClickable(false);
        it.postDelayed(new InputCallback(it, 4), 500L);
        PlaybackController playbackController = PlaybackController.INSTANCE;
        // The list is read at click time, so it reflects later changes; get throws if position is
        // out of range.
        PlaybackController.enqueue((Song) this.songs.get(this.position));
        if (!PlaybackController.isPlaying()) {
            PlaybackController.play();
        }
    }
}
