package callbacks;

import code.neon.app.musicplayer.service.MusicService;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Puts the music service back at a position in the song; kind 3 is the restore of the saved
 * position once the service is ready.
 */
public final class PositionCallback implements Function0<Unit> {
    public final MusicService service;
    public final int position;
    public final int kind;

    public PositionCallback(MusicService service, int position, int kind) {
        this.service = service;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        service.seekTo(position);
        return Unit.INSTANCE;
    }
}
