/*
 * Streams a string from a WebCache that is held only weakly, loading it on the first read by
 * timestamp and cacheKey and encoding it with charset. cacheRef, timestamp, cacheKey and charset
 * must be set before reading. Once the bytes are used up the stream stays at its end; reset drops
 * them so the next read loads the string again. close only sets a flag: after it, a load is
 * refused and reading into an array throws IOException.
 */
package app.jsbridge;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;

public final class StringCacheStream extends InputStream {
    public byte[] bytes;
    public int position;
    public boolean closed;
    public long timestamp;
    public String cacheKey;
    public WeakReference cacheRef;
    public Charset charset;

    // Loads the cached string on first use; false once the data is used up or not available.
    public final boolean ensureData() {
        // Once bytes exist and are used up, no reload happens until reset; a collected cache or a
        // null load also means end of stream.
        if (bytes == null || position >= bytes.length) {
            if (bytes == null) {
                WebCache cache = (WebCache) cacheRef.get();
                if (cache != null) {
                    String data = cache.load(timestamp, cacheKey);
                    if (data != null && !closed) {
                        bytes = data.getBytes(charset);
                        position = 0;
                        return true;
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void close() {
        closed = true;
    }

    @Override
    public int read() {
        if (!ensureData()) {
            return -1;
        } else {
            // Masking with 0xFF returns 0 to 255, so a byte of -1 is not taken for end of stream.
            return bytes[position++] & 0xFF;
        }
    }

    @Override
    synchronized public void reset() {
        bytes = null;
        position = 0;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (offset < 0 || length < 0 || length + offset > buffer.length) {
            throw new IndexOutOfBoundsException();
        }
        if (closed) {
            throw new IOException();
        }
        if (ensureData()) {
            int remaining = bytes.length - position;
            // An empty cached string loads zero bytes, so remaining is 0 and -1 is returned.
            if(remaining == 0) {
                return -1;
            } else {
                // Copies at most what is left: with 10 bytes remaining, length 4 copies 4, and
                // length 16 copies and returns 10.
                if (remaining <= length) {
                    length = remaining;
                }
                for(int index = offset;index < offset + length;index++) {
                    buffer[index] = bytes[position++];
                }
                return length;
            }
        } else {
            return -1;
        }
    }
}
