package app.async;

/**
 * Whether a download is music or a video, which picks the icon its row shows.
 */
public enum MediaType2 {
    MUSIC,
    VIDEO
}
