package zr;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the NewPipe extractor's stream info (not served here) as the download prompt
 * reads it: the page URL, id and name, with its video (y) and audio (g) streams.
 */
public class c_2 {
    public String url;
    public String id;
    public String name;
    public List<ps.q_2> videoStreams = new ArrayList<>();
    public List<ps.b_2> audioStreams = new ArrayList<>();

    public final List<ps.q_2> y() {
        return videoStreams;
    }

    public final List<ps.b_2> g() {
        return audioStreams;
    }
}
