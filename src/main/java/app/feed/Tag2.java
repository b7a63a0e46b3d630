package app.feed;

/**
 * A tag's text value; a snapshot takes it as its link when it has none of its own.
 */
public final class Tag2 {
   public String value;
}
