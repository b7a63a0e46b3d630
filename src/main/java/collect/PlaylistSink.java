package collect;

import java.util.ArrayList;
import java.util.List;

import app.avatar.VideoRendererItem;
import media.MediaInfo;

/**
 * Collects the videos of one service's listing (serviceId) as MediaInfo; a renderer without a
 * video id (such as a continuation item) adds nothing.
 */
public final class PlaylistSink {
    public final int serviceId;
    public final List<MediaInfo> items = new ArrayList<>();

    public PlaylistSink(int serviceId) {
        this.serviceId = serviceId;
    }

    public void add(VideoRendererItem item) {
        if (item.getId() != null) {
            this.items.add(item.toMediaInfo());
        }
    }
}
