package app.ui3;

/**
 * The options that a file-backed service is made with.
 */
public final class FileOptions {
}
