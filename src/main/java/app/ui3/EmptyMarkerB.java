package app.ui3;

/**
 * The floating player's content view (PlayerFloatingView), as FloatingPlayerView holds it. Has no
 * members.
 */
public interface EmptyMarkerB {
}
