package segments;

/**
 * An element that a ConcurrentArray stores at an index.
 */
public interface SegmentElement {
}
