package image;

import java.io.IOException;

/**
 * Reads an image file's header bytes one value at a time.
 */
public interface HeaderReader {
    int readUnsignedShort() throws IOException;

    short readUnsignedByte() throws IOException;

    int readFully(int length, byte[] buffer) throws IOException;

    long skip(long n) throws IOException;
}
