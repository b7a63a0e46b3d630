package app.http;

import org.jsoup.nodes.Node;

/**
 * Walks a parsed page's nodes from a start node, giving only those of one type.
 */
public final class TypedBinding {
    public final Node start;
    public final Class type;

    public TypedBinding(Node start, Class type) {
        this.start = start;
        this.type = type;
    }
}
