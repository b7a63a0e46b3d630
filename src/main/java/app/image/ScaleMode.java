package app.image;

/**
 * How an image is fitted to a requested size: FILL covers the size, FIT stays inside it.
 */
public enum ScaleMode {
    FILL, FIT
}
