/*
 * A mutable, serializable box for one value, tied to a ContextHolder2. Its toString prints the
 * value, or "null" when the box is empty.
 */
package app.ui3;

import java.io.Serializable;

public final class ValueHolder2 implements Serializable {

    public Object value;

    final ContextHolder2 outer;

    public ValueHolder2(ContextHolder2 outerRef) {
        this.outer = outerRef;
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        return String.valueOf(obj);
    }
}
