/*
 * A Function0 that runs one MusicService action chosen by kind. The actions are: refresh the
 * notification, replay the song at the current position, send a change notification, or push the
 * current song to the session controller and refresh the notification. Kind 3 and every kind above
 * 3 share that last action.
 */
package app.player.audio;

import code.neon.app.musicplayer.service.MusicService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ServiceActionCallback implements Function0 {
    public final MusicService service;
    public final int kind;

    public ServiceActionCallback(MusicService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object invoke() {
        MusicService musicService;
        switch (this.kind) {
            case 0:
                musicService = this.service;
                int i5 = MusicService.initMarker;

                musicService.updateNotification();
                return Unit.INSTANCE;
            case 1:
                musicService = this.service;

                // position is read when invoke runs, not when the callback is built, so whatever
                // index the service holds then is played.
                musicService.playSongAt(musicService.position);
                return Unit.INSTANCE;
            case 2:
                musicService = this.service;

                int i = MusicService.initMarker;

                musicService.notifyChange(strings.StringDecoder.decodeCached(-274419823348852L, strings.StringDecoder.cache));
                return Unit.INSTANCE;
            case 3: {
                musicService = this.service;
                session.SessionController player = musicService.sessionController;
                if (player != null) {
                    // The session update is skipped when there is no controller, but the
                    // notification below still refreshes.
                    player.updateSong(musicService.getCurrentSong());
                }

                musicService.updateNotification();
                return Unit.INSTANCE;
            }
            default: {
                musicService = this.service;
                session.SessionController player = musicService.sessionController;
                if (player != null) {
                    player.updateSong(musicService.getCurrentSong());
                }

                musicService.updateNotification();
                return Unit.INSTANCE;
            }
        }
    }
}
