package app.registry;

import app.media3.MediaSource2;

/**
 * The sources that a SourceRouter in registry mode asks: find gives the source that handles a
 * URL, or null when none does.
 */
public interface SourceRegistry {
    MediaSource2 find(String url);
}
