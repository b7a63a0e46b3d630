/*
 * Gives one lazily opened, buffered Okio source for a file path, plus an optional extra resource
 * that is closed along with it. The source and close methods share the closed flag and the cached
 * source under the object's lock, so a source cannot be opened during or after close.
 */
package app.cache;

import app.async.SourceProvider;
import app.extractor.BaseRequestObservable;
import org.apache.commons.io.IOUtils;

import java.io.Closeable;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Okio;
import okio.Path;

public final class FileSource extends SourceProvider {
    public boolean closed;

    public final Closeable resource;

    public BufferedSource source;

    public final Path path;

    public final FileSystem fileSystem;

    public final String name;

    public FileSource(Path path, FileSystem fileSystem, String name, Closeable resource) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.name = name;
        this.resource = resource;
    }

    /**
     * After the first successful call, later calls return the same cached source, so all readers
     * share its read position; any call after close throws IllegalStateException.
     */
    @Override
    public final synchronized BufferedSource source() {
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            BufferedSource current = this.source;
            if (current != null) {
                return current;
            }
            // If the file system throws, including a checked IOException, the field stays null so
            // a later call tries again, and sneakyThrow rethrows the exception unchanged.
            return this.source = Okio.buffer(this.fileSystem.source(this.path));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The closed flag is set before anything is closed, so source fails even if closing fails;
     * closeQuietly swallows closing errors, and a repeated call only closes the same objects
     * again.
     */
    @Override
    public final synchronized void close() {
        this.closed = true;
        BufferedSource bufferedSource = this.source;
        if (bufferedSource != null) {
            IOUtils.closeQuietly(bufferedSource);
        }
        Closeable closeable = this.resource;
        if (closeable != null) {
            IOUtils.closeQuietly(closeable);
        }
    }

    /**
     * File sources report no metadata, so callers always get null.
     */
    @Override
    public final BaseRequestObservable metadata() {
        return null;
    }

    // Rethrows checked exceptions from the file system without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
