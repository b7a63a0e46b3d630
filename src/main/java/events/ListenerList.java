package events;

import java.util.ArrayList;

/**
 * The media session's listeners as the floating player's queue keeps them: it adds its media
 * button handler while it plays and removes it when it lets go.
 */
public final class ListenerList {
    public final ArrayList<Object> listeners = new ArrayList<>();
}
