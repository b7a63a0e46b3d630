/*
 * Binder carrying one PlayerService reference, reachable through its final service field.
 */
package app.core;

import android.os.Binder;

import com.rennolix.player.PlayerService;

public final class ServiceBinder extends Binder {
    public final PlayerService service;

    public ServiceBinder(PlayerService playerService) {
        super();
        this.service = playerService;
    }
}
