package ps;

/**
 * Replacement for the NewPipe extractor's delivery method of a stream (not served here): how its
 * content is delivered, as the stream lists filter it (torrents are left out) and the HLS
 * streams set it.
 */
public enum ContentType {
    HLS,
    TORRENT
}
