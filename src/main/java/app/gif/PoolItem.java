/*
 * Parses the structure of a GIF held in data into header without decoding any pixels. parseHeader2
 * reads the signature, screen size, packed flags and global color table, then loops over blocks,
 * building frames from control extensions and image descriptors and skipping other extensions.
 * data and header must both be set first, and the buffer must be little-endian, because sizes are
 * read with getShort. Each read helper sets header.status to 1 on underflow, and hasError then
 * stops further parsing.
 */
package app.gif;

import android.util.Log;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class PoolItem {
    public ByteBuffer data;
    public final byte[] block = new byte[256];
    public int blockSize = 0;
    public GifHeader header;

    public final GifHeader parseHeader2() {
        int done = 0;
        if (this.data == null) {
            IllegalStateException illegalStateException = new IllegalStateException("You must call setData() before parseHeader()");
            throw illegalStateException;
        }
        if (this.hasError()) {
            return this.header;
        }
        StringBuilder signature = new StringBuilder();
        int index = 0;
        while (index < 6) {
            signature.append((char)this.readByte());
            ++index;
        }
        // Only the first three of the six bytes are checked, so both the 87a and the 89a versions
        // pass.
        if (!signature.toString().startsWith("GIF")) {
            this.header.status = 1;
            return this.header;
        }
        this.header.width = this.data.getShort();
        this.header.height = this.data.getShort();
        int packed = this.readByte();
        this.header.hasGlobalTable = (packed & 0x80) != 0;
        // The low three bits are an exponent: 2 gives 2^3 = 8 entries and 7 gives 256.
        this.header.globalTableSize = (int)Math.pow(2.0, (packed & 7) + 1);
        this.header.bgColorIndex = this.readByte();
        // pixel aspect ratio byte, not used
        this.readByte();
        if (this.header.hasGlobalTable && !this.hasError()) {
            this.header.colorTable = this.readColorTable(this.header.globalTableSize);
            if (this.header.colorTable != null) {
                // colorTable always has 256 slots, so any byte-sized index is in range; slots past
                // globalTableSize hold 0.
                this.header.bgColor = this.header.colorTable[this.header.bgColorIndex];
            }
        }
        if (!this.hasError()) {
            // An int frameCount never exceeds Integer.MAX_VALUE, so the loop ends only at the
            // trailer or on an error.
            while (done == 0 && !this.hasError() && this.header.frameCount <= Integer.MAX_VALUE) {
                switch (this.readByte()) {
                    default: {
                        this.header.status = 1;
                        continue;
                    }
                    case 33: {
                        switch (this.readByte()) {
                            // 0xF9 graphic control extension; the first byte read is its block
                            // size, followed by the packed flags.
                            case 249: {
                                this.header.currentFrame = new GifFrame();
                                this.readByte();
                                int flags = this.readByte();
                                // Bits 2 to 4 give the disposal, with 0 stored as 1; e.g. flags
                                // 0x09 give disposal 2 with transparency on.
                                this.header.currentFrame.disposal = (flags & 0x1C) >> 2;
                                if (this.header.currentFrame.disposal == 0) {
                                    this.header.currentFrame.disposal = 1;
                                }
                                this.header.currentFrame.transparency = (flags & 1) != 0;
                                // Delay is in hundredths of a second; values under 2 become 10,
                                // and the stored value is in milliseconds, e.g. 0 gives 100 and 5
                                // gives 50.
                                short delay = this.data.getShort();
                                if (delay < 2) {
                                    delay = 10;
                                }
                                this.header.currentFrame.delay = delay * 10;
                                this.header.currentFrame.transparentIndex = this.readByte();
                                this.readByte();
                                continue;
                            }
                            // 0xFF application extension: the first 11 block bytes form the
                            // identifier; for NETSCAPE2.0 the sub-blocks are read up to the
                            // zero-size terminator, and any other identifier is skipped.
                            case 255: {
                                this.readBlock();
                                String identifier = "";
                                int i = 0;
                                while (true) {
                                    if (i >= 11) {
                                        if (!identifier.equals("NETSCAPE2.0")) {
                                            this.skipBlock();
                                            break;
                                        }
                                        do {
                                            this.readBlock();
                                        } while (this.blockSize > 0 && !this.hasError());
                                        break;
                                    }
                                    identifier = identifier + (char)this.block[i];
                                    ++i;
                                }
                                continue;
                            }
                            // Plain text and comment extensions, like unknown labels, are skipped
                            // one sub-block at a time.
                            case 1: {
                                this.skipBlock();
                                continue;
                            }
                            case 254: {
                                this.skipBlock();
                                continue;
                            }
                            default: {
                                this.skipBlock();
                                continue;
                            }
                        }
                    }
                    // 0x2C image descriptor: it completes currentFrame, creating one only when
                    // currentFrame is still null.
                    case 44: {
                        if (this.header.currentFrame == null) {
                            this.header.currentFrame = new GifFrame();
                        }
                        this.header.currentFrame.left = this.data.getShort();
                        this.header.currentFrame.top = this.data.getShort();
                        this.header.currentFrame.width = this.data.getShort();
                        this.header.currentFrame.height = this.data.getShort();
                        int descriptor = this.readByte();
                        // Bit 7 flags a local color table, bit 6 interlacing, and the low three
                        // bits give the table size, as for the global table.
                        int localTableFlag = (descriptor & 0x80) != 0 ? 1 : 0;
                        int lctSize = (int)Math.pow(2.0, (descriptor & 7) + 1);
                        this.header.currentFrame.interlace = (descriptor & 0x40) != 0;
                        if (localTableFlag != 0) {
                            this.header.currentFrame.localColorTable = this.readColorTable(lctSize);
                        } else {
                            this.header.currentFrame.localColorTable = null;
                        }
                        // Marks where the image data starts; its LZW code size byte is read next,
                        // and then the data sub-blocks are skipped.
                        this.header.currentFrame.bufferPos = this.data.position();
                        this.readByte();
                        this.skipBlock();
                        // A frame whose data ran past the buffer is neither counted nor added.
                        if (this.hasError()) continue;
                        ++this.header.frameCount;
                        this.header.frames.add(this.header.currentFrame);
                        continue;
                    }
                    case 59: {
                        done = 1;
                    }
                }
            }
            if (this.header.frameCount < 0) {
                this.header.status = 1;
            }
        }
        return this.header;
    }

    /**
     * Returns an unsigned byte 0..255; past the end it sets status 1 and returns 0, which also
     * ends size loops and counts as an unknown introducer.
     */
    public final int readByte() {
        try {
            return this.data.get() & 0xFF;
        } catch (Exception e) {
            this.header.status = 1;
            return 0;
        }
    }

    /**
     * Reads one length-prefixed sub-block into block, which fits the largest size of 255; size 0
     * is a terminator and copies nothing, and an underflow sets status 1.
     */
    public final void readBlock() {
        this.blockSize = this.readByte();
        if (this.blockSize > 0) {
            int offset = 0;
            try {
                int count;
                while (offset < this.blockSize) {
                    count = this.blockSize - offset;
                    this.data.get(this.block, offset, count);
                    offset += count;
                }
            } catch (Exception exception) {
                Log.isLoggable("GifHeaderParser", 3);
                this.header.status = 1;
            }
        }
    }

    /**
     * Packs count RGB triples into opaque ARGB ints, e.g. bytes 0x12 0x34 0x56 become 0xFF123456.
     * The result always has 256 slots; on underflow it is null and status becomes 1.
     */
    public final int[] readColorTable(int count) {
        byte[] bytes = new byte[count * 3];
        int[] colors = null;
        try {
            this.data.get(bytes);
            colors = new int[256];
            int index = 0;
            int i = 0;
            while (i < count) {
                int red = 255 & bytes[index++];
                int green = 255 & bytes[index++];
                colors[i] = 0xFF000000 | (red << 16) | (green << 8) | (255 & bytes[index++]);
                ++i;
            }
        } catch (BufferUnderflowException bufferUnderflowException) {
            Log.isLoggable("GifHeaderParser", 3);
            this.header.status = 1;
        }
        return colors;
    }

    public final boolean hasError() {
        return this.header.status != 0;
    }

    /**
     * Skips sub-blocks until a zero size byte, clamping the position to the limit so that a bad
     * size cannot move past the end, where readByte then returns 0.
     */
    public final void skipBlock() {
        int size;
        do {
            int limit = (size = this.readByte()) + this.data.position();
            ((Buffer) this.data).position(Math.min(limit, this.data.limit()));
        } while (size > 0);
    }
}
