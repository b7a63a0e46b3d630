package storage;

/**
 * Told when a screen's content has loaded.
 */
public interface ContentCallback {
    void onContentLoaded();
}
