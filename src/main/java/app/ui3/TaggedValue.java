/*
 * Immutable holder of a tag string, a HeaderUtils text and a timestamp string.
 */
package app.ui3;

public final class TaggedValue {
    public final String tag;
    public final HeaderUtils text;
    public final String timestamp;

    public TaggedValue(String tag, HeaderUtils text, String timestamp) {
        this.tag = tag;
        this.text = text;
        this.timestamp = timestamp;
    }
}
