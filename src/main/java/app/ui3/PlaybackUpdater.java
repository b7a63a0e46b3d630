package app.ui3;

/**
 * What the queue controller keeps as its playback side: the floating view's player
 * ({@link PlayerController}) that {@code MultiTaskHandler} hands it, which it reads as the
 * {@link CommentsController} when it resets the notification's actions.
 */
public interface PlaybackUpdater {
}
