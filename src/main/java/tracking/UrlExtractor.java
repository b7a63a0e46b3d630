package tracking;

import java.util.LinkedHashMap;

/**
 * The parameters that a started request carries for tracking, name to value in the order they
 * are put; kind tells which request made them.
 */
public final class UrlExtractor {
    public final int kind;
    public final Object params = new LinkedHashMap();

    public UrlExtractor(int kind) {
        this.kind = kind;
    }
}
