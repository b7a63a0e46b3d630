package app.async;

import java.io.Closeable;
import java.io.IOException;

/**
 * A stream of a download's data that can be read, skipped, positioned and written:
 * BufferedSource2 reads through one, DownloadThread writes its segment into one and
 * StreamProcessor copies from one.
 */
public abstract class CodecNames implements Closeable {

    /** Reads up to count bytes into buffer at offset; the number read, or -1 at the end. */
    public abstract int read(byte[] buffer, int offset, int count) throws IOException;

    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    /** Skips up to amount bytes; the number skipped. */
    public abstract long skip(long amount) throws IOException;

    /** The bytes left to read, 0 at the end. */
    public abstract long remainingBytes();

    public abstract void seek(long offset) throws IOException;

    public abstract void write(byte[] buffer, int offset, int count) throws IOException;
}
