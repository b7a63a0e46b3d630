package app.async;

/**
 * The first and last list positions that a dragged item may be moved between (MultiTaskRunnable
 * kind 1 stops scrolling past them).
 */
public final class VisibleRange {
    public int start;
    public int end;
}
