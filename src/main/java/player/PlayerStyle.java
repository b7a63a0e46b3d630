package player;

/**
 * The looks of the now-playing screen that a user picks from; StyleSwitchMapping numbers them
 * for its switch.
 */
public enum PlayerStyle {
    Blur, Adaptive, Normal, Card, BlurCard, Fit, Flat, Full, Plain, Simple, Material, Color,
    Gradient, Tiny, Peek, Circle, Classic, MD3
}
