/*
 * Immutable holder for one TimeRange; null bounds are not rejected.
 */
package app.timing;

public final class BoundedRegion {
    public final TimeRange bounds;

    public BoundedRegion(final TimeRange bounds) {
        this.bounds = bounds;
    }
}
