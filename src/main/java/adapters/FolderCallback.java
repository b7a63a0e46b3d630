package adapters;

/**
 * Told when the folders on show change.
 */
public interface FolderCallback {
    void onFolderChanged();
}
