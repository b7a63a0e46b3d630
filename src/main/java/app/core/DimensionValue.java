package app.core;

/**
 * One side of an image request's size: a number of pixels (app.image.size.Pixels) or a side left
 * to the image itself (app.image.size.UnitInSpace).
 */
public abstract class DimensionValue {
}
