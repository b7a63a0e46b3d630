/*
 * A Function1 that, on true, moves the service to a stored position and then plays or pauses
 * according to the shuffle flag. False leaves the service untouched.
 */
package app.player.audio;

import code.neon.app.musicplayer.service.MusicService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaySongCallback implements Function1 {
    public final MusicService service;
    public final int position;
    public final boolean shuffle;

    public PlaySongCallback(MusicService service, int position, boolean shuffle) {
        this.service = service;
        this.position = position;
        this.shuffle = shuffle;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean value = (Boolean) obj;
        MusicService musicService = this.service;
        int i5 = MusicService.initMarker;
        if (value) {
            musicService.setPosition(this.position);
            // True plays from the new position. False positions and then pauses.
            if (this.shuffle) {
                musicService.play();
            } else {
                musicService.pause();
            }
        }
        return Unit.INSTANCE;
    }
}
