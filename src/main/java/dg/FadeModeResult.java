package dg;

/**
 * The alphas of the start and end views at one point of a fade, and whether the end view is drawn
 * over the start view.
 */
public final class FadeModeResult {
    public final int startAlpha;
    public final int endAlpha;
    public final boolean endOnTop;

    public FadeModeResult(int startAlpha, int endAlpha, boolean endOnTop) {
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.endOnTop = endOnTop;
    }
}
