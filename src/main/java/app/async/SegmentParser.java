package app.async;

/**
 * Reader of a media stream's segments; each StreamSegment it reads names it as its owner.
 */
public class SegmentParser {
}
