/*
 * Immutable bundle of an ExoPlayer media source and four integer settings. All five are set once
 * in the constructor and exposed as final fields. Nothing here checks their ranges or units.
 */
package config;

import com.google.android.exoplayer2.source.MediaSource;

public final class Params {

    public final MediaSource source;
    public final int width;
    public final int height;
    public final int maxSize;
    public final int timeout;

    public Params(MediaSource source, int width, int height, int maxSize, int timeout) {
        this.source = source;
        this.width = width;
        this.height = height;
        this.maxSize = maxSize;
        this.timeout = timeout;
    }

}
