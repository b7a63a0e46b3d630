/*
 * Reads from the source through a 128 KiB buffer and keeps a running count of bytes consumed in
 * position. refill reloads the buffer once bufferPos reaches its end, and marks exhaustion by
 * setting bufferAvailable to -1. readByte, read and skip always use buffered bytes before going to
 * the source. readFully unpacks bytes into scratch, and readInt, readLong and readShort combine
 * those bytes high byte first.
 */
package app.async;

import java.io.EOFException;
import java.io.IOException;

import strings.StringDecoder;

/** Big-endian reader that buffers the reads from its source. */
public final class BufferedSource2 {

    public final CodecNames source;
    public final byte[] buffer;
    /**
     * Holds up to eight bytes from the last readFully, each widened to an unsigned value so the
     * shifts in readInt, readLong and readShort do not sign-extend.
     */
    public final short[] scratch;
    // how much bytes are left in buffer
    public int bufferAvailable;
    /**
     * Index of the next unread byte; when it equals buffer.length, refill must load from the
     * source.
     */
    public int bufferPos;
    // source position
    public long position = 0;
    public ParcelableTimestamp timestamp;
    public int pending;

    public BufferedSource2(CodecNames source) {
        scratch = new short[8];
        buffer = new byte[128 * 1024];
        this.source = source;
        // With bufferPos at the end and bufferAvailable at 0, the first refill reads from the
        // source.
        bufferPos = buffer.length;
    }

    /** @return    whether more bytes can be fetched from source. */
    public final boolean available() {
        return bufferAvailable > 0 || source.remainingBytes() > 0;
    }

    /**
     * Returns true when nothing can be read. Reads from the source only when bufferPos has reached
     * the end of buffer; otherwise the result is just whether bufferAvailable is below 1.
     */
    public final boolean refill() throws IOException {
        if (bufferAvailable < 0) {
            return true;
        } else if (bufferPos >= buffer.length) {
            bufferAvailable = source.read(buffer);
            if (bufferAvailable < 1) {
                // Sticky end marker: later refill and read calls return at once without touching
                // the source again.
                bufferAvailable = -1;
                return true;
            }
            bufferPos = 0;
        }

        return bufferAvailable < 1;
    }

    public final void readFully(int len) throws IOException {
        byte[] tmp = new byte[len];
        int count = read(tmp, 0, len);
        // The message includes len - count; for len 4 and count 1 that is 3.
        if (count != len) {
            throw new EOFException(StringDecoder.decode(-1931804753202292L, StringDecoder.table) + (len - count) +
                    StringDecoder.decode(-1931920717319284L, StringDecoder.table));
        }
        for (int i = 0; i < len; i++) {
            // Masking turns a byte of -1 into 255.
            scratch[i] = (short) (tmp[i] & 0xFF);
        }
    }

    public final int readByte() throws IOException {
        if (refill()) {
            return -1;
        }
        position++;
        bufferAvailable--;
        return buffer[bufferPos++] & 0xFF;
    }

    /**
     * Copies up to len bytes and returns how many were delivered, which can be fewer than len;
     * returns -1 once the end marker is set.
     */
    public final int read(byte[] dst, int off, int len) throws IOException {
        int count = 0;
        if (bufferAvailable < 0) {
            /*No more data*/
            return -1;
        } else if (len >= buffer.length) {
            /*Too large to buffer so we go direct*/
            if (bufferAvailable > 0) {
                // Buffered bytes go first so the output keeps source order; the rest is then read
                // straight into dst.
                System.arraycopy(buffer, bufferPos, dst, off, bufferAvailable);
                count += bufferAvailable;
                bufferPos += bufferAvailable;
                off += bufferAvailable;
                len -= bufferAvailable;
                bufferAvailable = 0;
            }
            // A negative result from the source counts as zero bytes.
            count += Math.max(source.read(dst, off, len), 0);
        } else {
            // Each pass refills if needed and copies min(bufferAvailable, len) bytes.
            while (len > 0 && !refill()) {
                final int bytes2copy = Math.min(bufferAvailable, len);
                System.arraycopy(buffer, bufferPos, dst, off, bytes2copy);
                bufferPos += bytes2copy;
                bufferAvailable -= bytes2copy;
                off += bytes2copy;
                len -= bytes2copy;
                count += bytes2copy;
            }
        }

        position += count;
        return count;
    }

    public final int readInt() throws IOException {
        readFully(4);
        // For scratch 0x12, 0x34, 0x56, 0x78 the result is 0x12345678.
        return (scratch[0] << 24) | (scratch[1] << 16) | (scratch[2] << 8) | scratch[3];
    }

    public final long readLong() throws IOException {
        readFully(8);
        // Each byte is cast to long before shifting, because an int shifted by 56 would use only
        // the low five bits of the shift count.
        return ((long) scratch[0] << 56) | ((long) scratch[1] << 48) |
                ((long) scratch[2] << 40) | ((long) scratch[3] << 32) |
                ((long) scratch[4] << 24) | ((long) scratch[5] << 16) |
                ((long) scratch[6] << 8) | scratch[7];
    }

    public final short readShort() throws IOException {
        readFully(2);
        // For scratch 0xFF, 0xFE the int 0xFFFE narrows to the short -2.
        return (short) ((scratch[0] << 8) | scratch[1]);
    }

    /**
     * Returns the bytes buffered plus the bytes skipped in the source, and advances position by
     * that total.
     */
    public final long skip(long bytes) throws IOException {
        if (bufferAvailable < 0) {
            /*no more data*/
            return 0;
        } else if (bufferAvailable == 0) {
            bytes = source.skip(bytes);
        } else if (bufferAvailable > bytes) {
            // The buffer alone covers the skip; when bufferAvailable equals bytes, the else branch
            // runs instead.
            bufferAvailable -= bytes;
            bufferPos += bytes;
        } else {
            // With 10 bytes buffered and 25 requested, this skips 15 in the source and returns
            // that result plus 10; moving bufferPos to the end forces the next refill to load
            // fresh data.
            bytes = source.skip(bytes - bufferAvailable) + bufferAvailable;
            bufferAvailable = 0;
            bufferPos = buffer.length;
        }

        position += bytes;
        return bytes;
    }
}
