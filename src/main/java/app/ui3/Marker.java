package app.ui3;

/**
 * Empty marker type.
 */
public interface Marker {
}
