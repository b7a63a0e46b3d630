/*
 * Result of parsing a GIF: screen size, global color table, background color, the frames found,
 * and a status that is nonzero after an error.
 */
package app.gif;

import java.util.ArrayList;

public final class GifHeader {
    public int[] colorTable = null;

    public boolean hasGlobalTable;
    public int globalTableSize;
    public int status = 0;
    public int frameCount = 0;
    public GifFrame currentFrame;
    public final ArrayList frames = new ArrayList();
    public int height;
    public int width;
    public int bgColorIndex;
    public int bgColor;
}
