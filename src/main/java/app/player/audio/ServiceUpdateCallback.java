/*
 * A Function0 run after an asynchronous song update. It pushes the current song and then the
 * captured playing state to the session controller, and then refreshes the notification.
 */
package app.player.audio;

import code.neon.app.musicplayer.service.MusicService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ServiceUpdateCallback implements Function0 {
    public final MusicService service;
    public final boolean enabled;

    public ServiceUpdateCallback(MusicService service, boolean enabled) {
        this.service = service;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        MusicService musicService = service;

        session.SessionController player = musicService.sessionController;
        if (player != null) {
            player.updateSong(musicService.getCurrentSong());
        }

        // The controller is read again rather than reused, so a controller replaced or cleared
        // during updateSong is respected.
        player = musicService.sessionController;
        if (player != null) {
            player.updatePlaying(enabled);
        }

        musicService.updateNotification();
        return Unit.INSTANCE;
    }
}
