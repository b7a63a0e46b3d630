/*
 * A Binder that gives bound clients the MusicService instance through its service field.
 */
package app.player.audio;

import android.os.Binder;

import code.neon.app.musicplayer.service.MusicService;

public final class ServiceBinder extends Binder {
    public ServiceBinder(MusicService service) {
        this.service = service;
    }

    public final MusicService service;

}
