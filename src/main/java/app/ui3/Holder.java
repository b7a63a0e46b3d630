/*
 * Holds one MediaSession reference, fixed at construction.
 */
package app.ui3;

import ai.MediaSession;

public final class Holder {
    public final MediaSession dependency;

    public Holder(MediaSession view) {
        this.dependency = view;
    }
}
