package buffer;

/**
 * A buffer that a BufferFactory makes on demand.
 */
public interface Buffer {
}
