package app.cache;

import app.log.LogSink;

/**
 * Trims a cache folder: files are deleted, least recently used first, until what is left is
 * within the limit.
 */
public abstract class CacheTrimmer {
    public static final LogSink LOG = new LogSink("CacheTrimmer");

    /** Whether count files of size bytes in all may stay. */
    public abstract boolean isWithinLimit(int count, long size);
}
