package app.dragdrop;

/**
 * Where a dragged item is drawn: centred on the last touch and kept between its limits.
 */
public final class ScrollTracker {
    public int touchX;
    public int touchY;
    public int left;
    public int top;
    public int minLeft;
    public int maxLeft = Integer.MAX_VALUE;
    public int minTop;
    public int maxTop = Integer.MAX_VALUE;
    public boolean autoScrolling;
    public final Size itemSize = new Size();

    /** The dragged item's width and height. */
    public static final class Size {
        public int width;
        public int height;
    }

    /**
     * Moves the item to the last touch; true when it moved or when forced.
     */
    public boolean update(boolean force) {
        final int oldLeft = left;
        final int oldTop = top;
        left = Math.min(Math.max(touchX - itemSize.width / 2, minLeft), maxLeft);
        top = Math.min(Math.max(touchY - itemSize.height / 2, minTop), maxTop);
        return force || left != oldLeft || top != oldTop;
    }
}
