package ui;

/**
 * A saved playlist as its row shows it: id, title, thumbnail and how many tracks it holds.
 */
public final class Playlist {
    public String id;
    public String title;
    public String thumbnailUrl;
    public int trackCount;
}
