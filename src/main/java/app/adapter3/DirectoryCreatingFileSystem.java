/*
 * Forwards every file operation to the wrapped okio FileSystem, except that opening a sink first
 * creates any missing parent directories of the target.
 */
package app.adapter3;

import java.io.IOException;

import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;
import okio.Sink;

public final class DirectoryCreatingFileSystem extends ForwardingFileSystem {
    public DirectoryCreatingFileSystem(FileSystem fileSystem) {
        super(fileSystem);
    }

    @Override
    public final Sink sink(Path path, boolean z) throws IOException {
        Path parent = path.parent();
        // A path with no parent, such as a root, skips directory creation.
        if (parent != null) {
            createDirectories(parent);
        }
        return super.sink(path, z);
    }
}
