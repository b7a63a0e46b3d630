package buffers;

/**
 * The bytes of a buffer's backing array that it covers: from offset up to limit.
 */
public final class ByteArrayView {
    public byte[] array;
    public int offset;
    public int limit;
}
