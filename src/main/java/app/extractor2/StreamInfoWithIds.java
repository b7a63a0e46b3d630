package app.extractor2;

import java.util.HashSet;
import java.util.List;

import app.media4.VideoInfo;

/**
 * A VideoInfo that also carries the set of ids already seen, the manifests still to load
 * (pending), and the listing's view count, cover, time, entries and description.
 */
public final class StreamInfoWithIds extends VideoInfo {
    public HashSet seenIds;
    public boolean pending;
    public long viewCount, timestamp;
    public String coverUrl, description;
    public List entries;
}
