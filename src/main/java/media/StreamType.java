package media;

/**
 * The kind of a listed video, stored by its ordinal in each item's type: a plain video (0, the
 * type an item has when none is set), a live stream, or a mix, which shows its mix title.
 */
public enum StreamType {
    VIDEO_STREAM,
    LIVE_STREAM,
    MIX
}
