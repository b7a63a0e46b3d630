/*
 * Mutable holder of one segment's type, flags, size, offset, index and stream, linked to the
 * SegmentParser passed in.
 */
package app.async;

import java.io.InputStream;

public final class StreamSegment {

    public byte type;
    public short flags;
    public long size;
    public long offset;
    public int index;
    public InputStream stream;

    public final SegmentParser owner;

    public StreamSegment(SegmentParser owner) {
        this.owner = owner;
    }
}
