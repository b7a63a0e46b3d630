/*
 * A serializable, mutable long kept with a FloatingPlayerController that prints as just its
 * number, so 42 gives "42".
 */
package app.ui3;

import java.io.Serializable;

public final class LongHolder implements Serializable {
    public long value;
    final FloatingPlayerController this$0;

    public LongHolder(FloatingPlayerController floatingPlayerController) {
        this.this$0 = floatingPlayerController;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
