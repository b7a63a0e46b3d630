/*
 * A Function1 that takes a Boolean result and updates a MusicService, with kind choosing one of
 * five reactions. These are refreshing the session's playing state and the notification, notifying
 * a change, starting playback or posting a toast, or reloading song metadata and then pushing a
 * widget update. invoke always returns Unit.
 */
package app.player.audio;

import code.neon.app.musicplayer.appwidgets.AppWidgetCircle;
import code.neon.app.musicplayer.service.MusicService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicServiceCallback implements Function1 {
    public final MusicService service;
    public final int kind;

    public MusicServiceCallback(MusicService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object invoke(Object obj) {
        MusicService musicService;
        // The argument must be a non-null Boolean, because unboxing null throws.
        boolean value = (Boolean) obj;
        switch (this.kind) {
            case 0: {
                musicService = this.service;
                session.SessionController player = musicService.sessionController;
                if (player != null) {
                    player.updatePlaying(value);
                }
                musicService.updateNotification();

                return Unit.INSTANCE;
            }
            case 1:
                musicService = this.service;
                int i5 = MusicService.initMarker;
                // Kind 1 reports a change only on true, and false is ignored.
                if (value) {
                    musicService.notifyChange(strings.StringDecoder.decodeCached(-273986031651956L, strings.StringDecoder.cache));
                }

                return Unit.INSTANCE;
            // Kind 2 does exactly what kind 0 does.
            case 2: {
                musicService = this.service;
                session.SessionController player = musicService.sessionController;
                if (player != null) {
                    player.updatePlaying(value);
                }
                musicService.updateNotification();
                return Unit.INSTANCE;
            }
            case 3:
                // Kind 3 starts playback on true. On false it shows the unplayable-file toast on
                // the main thread, because ShowToastRunnable kind 3 falls to its default branch.
                if (value) {
                    this.service.play();
                } else {
                    this.service.runOnMainThread(new ShowToastRunnable(this.service, 3));
                }
                return Unit.INSTANCE;
            default:
                // Unless metadata loading is skipped, the song at position is loaded
                // asynchronously, and ServiceUpdateCallback later refreshes the song, playing
                // state and notification. Otherwise only the playing state and notification are
                // refreshed, right away.
                if (!this.service.skipMetadataLoad) {
                    session.SessionController player = this.service.sessionController;
                    if (player != null) {

                        player.updateSongAsync(this.service.getSongAt(this.service.position), new ServiceUpdateCallback(
                                this.service, value));
                    }
                } else {
                    session.SessionController player = this.service.sessionController;
                    if (player != null) {
                        player.updatePlaying(value);
                    }
                    this.service.updateNotification();
                }

                AppWidgetCircle appWidgetCircle = this.service.appWidgetCircle;
                String action = strings.StringDecoder.decodeCached(-259228524022900L, strings.StringDecoder.cache);
                // appWidgetCircle must be non-null, since getClass() throws on null. Only the
                // service and the action reach sendUpdate.
                appWidgetCircle.getClass();
                appwidget.WidgetUpdates.sendUpdate(this.service, action);
                return Unit.INSTANCE;
        }
    }
}
