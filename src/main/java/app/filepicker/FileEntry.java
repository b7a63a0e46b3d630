package app.filepicker;

/**
 * A row of the file list, which tells its listener when it is clicked.
 */
public final class FileEntry {
    /** Told of a click on an entry. */
    public interface Listener {
        void onEntryClick(FileEntry entry);
    }

    public Listener listener;
}
