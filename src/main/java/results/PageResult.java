package results;

import java.util.List;

/**
 * A page of results: the items that one load gave back.
 */
public class PageResult {
    public final List items;

    public PageResult(List items) {
        this.items = items;
    }

    public List getItems() {
        return items;
    }
}
