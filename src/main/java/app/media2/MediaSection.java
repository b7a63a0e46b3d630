/*
 * Abstract observer group holding a playlist, its items and a fixed group id. getItems returns the
 * stored list, which is null until assigned.
 */
package app.media2;

import app.jsbridge.ObserverGroup;
import app.media4.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class MediaSection extends ObserverGroup {
    public VideoInfo playlist;
    public ArrayList items;
    public final long groupId;

    public MediaSection(long groupId) {
        this.groupId = groupId;
    }

    public List getItems() {
        return this.items;
    }
}
