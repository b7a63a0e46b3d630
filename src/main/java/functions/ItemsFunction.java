package functions;

import java.util.List;

/**
 * Kind 11 takes the first of the rows that a query hands on (a stream's saved state).
 */
public final class ItemsFunction implements Function {
    public final int kind;

    public ItemsFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return ((List) value).get(0);
    }
}
