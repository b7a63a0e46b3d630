package app.lyrics.view;

/**
 * One timed line of an LRC lyric: its start in milliseconds, its text, and the text of a second
 * lyric (a translation) at the same time, if any. Lines sort by time.
 */
public final class LrcLine implements Comparable<LrcLine> {
    public final long time;
    public final String text;
    public String text2;

    public LrcLine(long time, String text) {
        this.time = time;
        this.text = text;
    }

    @Override
    public int compareTo(LrcLine other) {
        return Long.compare(this.time, other.time);
    }
}
