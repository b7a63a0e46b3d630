package content;

/**
 * One item of content that a content listener receives.
 */
public interface ContentItem {
}
