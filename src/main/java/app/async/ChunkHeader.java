/*
 * Plain mutable record of chunk fields with no behavior; callers set and read each public field
 * directly.
 */
package app.async;

public final class ChunkHeader {

    public short type;
    public int size;
    public long offset;
    public byte[] data;
    public short width;
    public short height;

    public int count;
    public int length;

}
