package app.extractor2;

import java.util.HashSet;

import app.media4.VideoInfo;

/**
 * A VideoInfo that also carries the set of ids already seen.
 */
public final class StreamInfoWithIds extends VideoInfo {
    public HashSet seenIds;
}
