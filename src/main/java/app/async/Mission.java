package app.async;

import com.rennolix.mp4mp3.app.x.StorageFile;

import java.io.Serializable;

/**
 * One download of the list, running or done: the file it writes, where it comes from, its
 * length and when it was added, which also keys its row in the database.
 */
public abstract class Mission implements Serializable {

    /** The stream's id, which the list uses to look its details up again. */
    public String id;

    /** The address the download was made from. */
    public String source;

    /** The file the download writes. */
    public StorageFile storage;

    /** Length in bytes. */
    public long length;

    /** When the mission was added, in milliseconds. */
    public long timestamp;

    /** The mission's kind; no file shows its values. */
    public char kind;
}
