/*
 * Runs a stored handler on a stored pager model when executed. The kind value picks a switch
 * branch, but every branch passes the argument to the handler's handle method.
 */
package app.dispatch4;

import app.handler.ModelHandler;
import app.model.PagerModel;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final ModelHandler target;
    public final PagerModel argument;

    public ActionRunnable(ModelHandler target, PagerModel argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                target.handle(argument);
                break;
            default:
                target.handle(argument);
        }
    }
}
