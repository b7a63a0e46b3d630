package app.feed;

/**
 * What holds a result page's items.
 */
public enum ContainerType {
   CHANNEL
}
