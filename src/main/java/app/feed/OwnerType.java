package app.feed;

/**
 * Who owns a result page.
 */
public enum OwnerType {
   CHANNEL
}
