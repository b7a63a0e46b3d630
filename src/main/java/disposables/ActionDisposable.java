/*
 * Wraps an action in a ReferenceDisposable, which holds it as a plain object. onDispose receives
 * that object, casts it to ActionRunnable and runs it. toString reports the disposed flag next to
 * the held object.
 */
package disposables;

import disposables.internal.ActionRunnable;
import utils.ExceptionHelper;

public final class ActionDisposable
extends ReferenceDisposable {
    private static final long serialVersionUID = -8219729196779211169L;

    @Override
    public final void onDispose(Object object) {
        ActionRunnable actionRunnable = (ActionRunnable)object;
        try {
            actionRunnable.run();
        }
        catch (Throwable throwable) {
            // onDispose declares no checked exceptions, so every Throwable from the action goes
            // through wrapOrThrow, and whatever it returns is thrown.
            throw ExceptionHelper.wrapOrThrow(throwable);
        }
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ActionDisposable(disposed=");
        stringBuilder.append(this.isDisposed());
        stringBuilder.append(", ");
        stringBuilder.append((Object)this.get());
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public ActionDisposable(Object object) {
        super(object);
    }
}
