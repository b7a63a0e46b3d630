package app.state2;

import android.content.Context;

/**
 * Concrete controller that only forwards the context to ControllerBase.
 */
public final class ControllerImpl extends ControllerBase {
    public ControllerImpl(Context context) {
        super(context);
    }
}
