/*
 * Tracks a list of files for later deletion. deleteAll deletes each entry, logs failures without
 * stopping and then empties the list. Any kind other than 1 also makes sure the directory named by
 * java.io.tmpdir exists.
 */
package httpd;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Level;

public final class TempFileManager {
    public final ArrayList files;

    public TempFileManager(int kind) {
        switch (kind) {
            default:
                File tmpdir = new File(System.getProperty("java.io.tmpdir"));
                if (!tmpdir.exists()) {
                    tmpdir.mkdirs();
                }
                this.files = new ArrayList();
                return;
            case 0x1:
                this.files = new ArrayList();
                return;
        }
    }

    public final void deleteAll() {
        for (Object file : this.files) {
            // entries of any other type are not supported; a null entry fails on delete and is logged
            try {
                ((File) file).delete();
            } catch (Exception e) {
                HttpServer.logger.log(Level.WARNING, "could not delete file ", e);
            }
        }
        // The list is cleared even when a deletion failed or returned false, so those files are no
        // longer tracked.
        this.files.clear();
    }
}
