package app.dragdrop;

/**
 * Where the dragged item is drawn, its left and top edges, which MultiTaskRunnable kind 1 moves
 * with each scroll step.
 */
public final class ScrollPosition {
    public int left;
    public int top;
}
