/*
 * Mutable holder for four integer edges: left, top, right, bottom.
 */
package app.state2;

public final class Bounds {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
