/*
 * A FrameLayout whose two constructors differ only in how they call the superclass.
 */
package app.ui3;

import android.content.Context;
import android.widget.FrameLayout;

public final class FrameContainer extends FrameLayout {
    public FrameContainer(Context ctx) {
        super(ctx, null, 0);
    }

    public FrameContainer(Context ctx, int ignored) {
        super(ctx);
    }
}
