package listeners;

import content.ContentItem;

/**
 * Receives each content item as it arrives.
 */
public interface ContentListener {
    void onContent(ContentItem item);
}
