package app.ui3;

/**
 * Empty marker interface.
 */
public interface Marker {
}
