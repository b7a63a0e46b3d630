package app.gif;

/**
 * One image of a GIF as PoolItem reads it: its place and size, its own colour table, where its
 * image data begins, and the timing and transparency of its graphic control extension.
 */
public final class GifFrame {
    public int left;
    public int top;
    public int width;
    public int height;
    public boolean interlace;
    public boolean transparency;
    public int disposal;
    public int transparentIndex;
    public int delay;
    public int bufferPos;
    public int[] localColorTable;
}
