/*
 * A Runnable that shows or hides a player overlay when it runs. It takes the stored target's
 * binding and makes the overlay invisible when enabled is true and visible when enabled is false.
 */
package app.audio.events;

import android.view.View;

import app.databinding.PlayerView2;

import app.player.PlayerEvent;

public final class EventRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final boolean enabled;

    public EventRunnable(int kind, Object target, boolean enabled) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // Every kind treats the target as a player event and toggles its overlay.
        switch (kind) {
            default: {
                // The cast throws ClassCastException if the target is not a PlayerEvent, because
                // no kind checks the type first.
                final PlayerView2 view = ((PlayerEvent) target).binding;
                if (enabled) {
                    view.overlay.setVisibility(View.INVISIBLE);
                    return;
                }
                view.overlay.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
