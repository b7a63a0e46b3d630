package tint;

/**
 * A tint of a fade: the alpha at its start, the alpha at its end, and whether the end is drawn
 * on top.
 */
public final class ArgbColor {
    public final int startAlpha;
    public final int endAlpha;
    public final boolean endOnTop;

    public ArgbColor(int startAlpha, int endAlpha, boolean endOnTop) {
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.endOnTop = endOnTop;
    }
}
