package app.ui3;

/**
 * One stored channel track row as the channel database lists it: its id, title, artist, duration
 * (null when unknown) and the time it was added.
 */
public final class StringUtils {
    public final String id;
    public final String title;
    public final String artist;
    public final Long duration;
    public final long addedTime;

    public StringUtils(String id, String title, String artist, Long duration, long addedTime) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.duration = duration;
        this.addedTime = addedTime;
    }
}
