package app.core;

import android.content.Intent;

import java.util.function.Consumer;

import service.ServiceComponent;

/**
 * An intent for the player service's own part: one that the service handled (kind 1) or one of
 * the player's notification actions (kind 0).
 */
public final class PlaybackEvent implements Consumer<Object> {
    public final int kind;
    public final Intent intent;

    public PlaybackEvent(int kind, Intent intent) {
        this.kind = kind;
        this.intent = intent;
    }

    @Override
    public void accept(Object part) {
        ((ServiceComponent) part).onIntent(intent);
    }
}
