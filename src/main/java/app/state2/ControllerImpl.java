package app.state2;

import android.content.Context;

/**
 * Concrete controller that only forwards the context to the navigation library's NavController.
 */
public final class ControllerImpl extends androidx.navigation.NavController {
    public ControllerImpl(Context context) {
        super(context);
    }
}
