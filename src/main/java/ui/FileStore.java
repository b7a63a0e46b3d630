package ui;

import app.ui3.AppHelper;
import app.ui3.MediaStreamHelper;
import java.io.File;

/**
 * A store kept in its own file under the factory's folder, by name, with the factory's codec,
 * encoder and options; diskcache.RowPresenter caches one for each name.
 */
public final class FileStore implements Store {
    public final File directory;
    public final Codec codec;
    public final MediaStreamHelper encoder;
    public final String name;
    public final AppHelper options;

    public FileStore(File directory, Codec codec, MediaStreamHelper encoder, String name, AppHelper options) {
        this.directory = directory;
        this.codec = codec;
        this.encoder = encoder;
        this.name = name;
        this.options = options;
    }
}
