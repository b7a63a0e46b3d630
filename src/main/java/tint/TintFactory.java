package tint;

/**
 * Makes the tint for a point of a fade, from its progress and the fractions where the fade starts
 * and ends.
 */
public interface TintFactory {
    dg.FadeModeResult createTint(float percentage, float startFraction, float endFraction);
}
