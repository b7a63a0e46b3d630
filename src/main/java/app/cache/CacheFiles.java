package app.cache;

import app.log.LogSink;

/**
 * The files of the disk cache; LOG tells of a file whose time could not be refreshed.
 */
public final class CacheFiles {
    public static final LogSink LOG = new LogSink("CacheFiles");
}
