package ps;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the NewPipe extractor's stream info (not served here): a video's name, page
 * URL, uploader, duration, thumbnail and its video and audio streams.
 */
public final class k extends AudioTrack2 {
    public String name;
    public String url;
    public String uploaderName;
    public long duration;
    public String thumbnailUrl;
    public List<q_2> videoStreams = new ArrayList<>();
    public List<b_2> audioStreams = new ArrayList<>();

    public final String s() {
        return uploaderName;
    }

    public final long j() {
        return duration;
    }

    public final String b() {
        return thumbnailUrl;
    }

    public final List<q_2> y() {
        return videoStreams;
    }

    public final List<b_2> g() {
        return audioStreams;
    }
}
