package app.sync;

import java.io.File;

import app.core.StreamDao;
import request.Header;

/**
 * A disk cache: writes a header's entry and gives the file that holds it.
 */
public interface DiskCache {
    void write(Header header, StreamDao dao);

    File getFile(Header header);
}
