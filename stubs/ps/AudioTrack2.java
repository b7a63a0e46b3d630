package ps;

/**
 * Replacement for the NewPipe extractor's base of fetched info (not served here): what
 * app.async.ExpiringValue caches; the stream info k is one. No member of it is called.
 */
public abstract class AudioTrack2 {
}
