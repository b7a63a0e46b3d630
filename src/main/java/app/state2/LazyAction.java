/*
 * Defers one of two controller actions behind Function0, chosen by kind. Kind 0 updates the
 * owner's back callback through f and returns Unit. Any other kind builds a new SavedStateSnapshot
 * from the owner's context and core provider, so each call yields a fresh snapshot.
 */
package app.state2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyAction implements Function0 {
    public final int kind;
    public final ControllerBase owner;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ControllerBase controller = this.owner;
                f.z_2 callback = controller.backCallback;
                // enabled only while more than one entry is on the back stack
                callback.f(controller.backEnabled && controller.backStackSize() > 1);
                return Unit.INSTANCE;
            default:
                ControllerBase controller2 = this.owner;
                return new SavedStateSnapshot(controller2.context, controller2.core.provider);
        }
    }

    public LazyAction(ControllerBase controllerBase, int i) {
        this.kind = i;
        this.owner = controllerBase;
    }
}
