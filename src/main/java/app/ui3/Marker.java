package app.ui3;

/**
 * Empty marker type.
 * Empty marker interface.
 */
public interface Marker {
}
