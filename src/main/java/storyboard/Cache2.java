package storyboard;

import java.util.List;

/**
 * A video's storyboard: sheets of preview frames at the given urls, each sheet holding columns
 * times rows frames of one size, one frame every interval milliseconds.
 */
public final class Cache2 {
    private final List<String> urls;
    private final int frameWidth;
    private final int frameHeight;
    private final int frameCount;
    private final int interval;
    private final int columns;
    private final int rows;

    public Cache2(List<String> urls, int frameWidth, int frameHeight, int frameCount, int interval,
                  int columns, int rows) {
        this.urls = urls;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.frameCount = frameCount;
        this.interval = interval;
        this.columns = columns;
        this.rows = rows;
    }

    public List<String> getUrls() {
        return urls;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public int getInterval() {
        return interval;
    }

    public int getColumns() {
        return columns;
    }

    public int getRows() {
        return rows;
    }

    /**
     * The frame shown at the time (ms): the index of its sheet, then its left and top in that
     * sheet. A time past the end gives the last frame.
     */
    public int[] getFramePosition(int timeMs) {
        int index = Math.min(Math.max(timeMs, 0) / interval, frameCount - 1);
        int perSheet = columns * rows;
        int inSheet = index % perSheet;
        return new int[]{index / perSheet, (inSheet % columns) * frameWidth, (inSheet / columns) * frameHeight};
    }
}
