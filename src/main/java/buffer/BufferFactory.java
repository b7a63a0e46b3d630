package buffer;

/**
 * Makes a fresh Buffer each time it is called.
 */
public interface BufferFactory {
    Buffer call();
}
