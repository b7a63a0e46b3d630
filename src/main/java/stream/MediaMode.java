package stream;

/**
 * What a stream request loads: ONLY_AUDIO asks for the audio streams alone.
 */
public enum MediaMode {
    ONLY_AUDIO
}
