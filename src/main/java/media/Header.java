package media;

/**
 * What a pop-up dialog fragment keeps as its callback; its callers show no members.
 */
public interface Header {
}
