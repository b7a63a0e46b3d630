/*
 * Builds a Cache2 from j, the file system, the directory path and the dispatcher, and keeps the
 * same file system exposed beside it.
 */
package app.adapter3;

import okio.FileSystem;
import okio.Path;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DiskCacheHolder {
    public final FileSystem fileSystem;
    public final Cache2 cache;

    public DiskCacheHolder(long j, FileSystem fileSystem, Path path, CoroutineDispatcher coroutineDispatcherState) {
        this.fileSystem = fileSystem;
        this.cache = new Cache2(j, fileSystem, path, coroutineDispatcherState);
    }
}
