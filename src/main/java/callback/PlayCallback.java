package callback;

/**
 * Handed to a playback engine with the song that it is to play.
 */
public interface PlayCallback {
}
