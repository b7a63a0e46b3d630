package zr;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the NewPipe extractor's stream info (not served here) as the download prompt
 * reads it: the page URL, id and name (its base's), with its video (y) and audio (g) streams. The
 * fetched stream info ps.k is one.
 */
public abstract class c_2 extends ps.AudioTrack2 {
    public List<ps.q_2> videoStreams = new ArrayList<>();
    public List<ps.b_2> audioStreams = new ArrayList<>();

    public final List<ps.q_2> y() {
        return videoStreams;
    }

    public final List<ps.b_2> g() {
        return audioStreams;
    }
}
