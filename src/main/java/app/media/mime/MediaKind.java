package app.media.mime;

/**
 * The kind of media that a MIME type or a file extension names.
 */
public enum MediaKind {
    UNKNOWN, VIDEO, AUDIO, IMAGE, MOVIE
}
