/*
 * Keeps a fixed reference to one PlayReceiverActivity for code given this holder.
 */
package com.rennolix.mp4mp3.app;

public final class PlayReceiverHolder {
    public final PlayReceiverActivity activity;

    public PlayReceiverHolder(PlayReceiverActivity activity) {
        this.activity = activity;
    }
}
