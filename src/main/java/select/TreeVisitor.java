package select;

import org.jsoup.nodes.Node;

/**
 * Visits the nodes of a parsed HTML tree: appendNode on entering a node, appendSeparator on
 * leaving it.
 */
public interface TreeVisitor {
    void appendNode(int index, Node node);

    void appendSeparator(int index, Node node);
}
