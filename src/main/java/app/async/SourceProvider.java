package app.async;

import java.io.Closeable;

import app.extractor.BaseRequestObservable;
import okio.BufferedSource;

/**
 * Data that a decoder reads: a buffered source, opened when first asked, and the metadata that
 * comes with it; closing it releases the source.
 */
public abstract class SourceProvider implements Closeable {
    public abstract BufferedSource source();

    public abstract BaseRequestObservable metadata();
}
