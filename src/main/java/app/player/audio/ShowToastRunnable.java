/*
 * A Runnable whose kind selects an action on a MusicService. Kind 0 clears the pending-update flag
 * and applies the update. Kinds 1 and 2 show the playlist-empty toast with mode 1, and any other
 * kind shows the unplayable-file toast with mode 0.
 */
package app.player.audio;

import code.neon.app.musicplayer.service.MusicService;

import com.rennolix.mp4mp3.videodownloader.R;

public final class ShowToastRunnable implements Runnable {
    public final MusicService service;
    public final int kind;

    public ShowToastRunnable(MusicService service, int kind) {

        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MusicService musicService = this.service;

                // The pending flag is cleared before applyUpdate, so no update is marked as
                // pending while it runs.
                musicService.pendingUpdate = false;
                musicService.applyUpdate();
                break;
            }
            case 1: {
                MusicService musicService = this.service;

                int i = MusicService.initMarker;

                utils.CollectionUtils2.showToast(R.string.playlist_is_empty, musicService, 1);
                break;
            }
            case 2: {
                MusicService musicService = this.service;

                int i = MusicService.initMarker;

                utils.CollectionUtils2.showToast(R.string.playlist_is_empty, musicService, 1);
                break;
            }
            default: {
                MusicService musicService = this.service;

                utils.CollectionUtils2.showToast(R.string.unplayable_file, musicService, 0);
                break;
            }
        }
    }
}
