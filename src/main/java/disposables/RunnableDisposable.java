/*
 * ReferenceDisposable variant whose held object is a plain Runnable. onDispose runs it directly,
 * so any RuntimeException or Error it throws propagates unwrapped. toString shows the disposed
 * flag and the held object.
 */
package disposables;

public final class RunnableDisposable
extends ReferenceDisposable {
    private static final long serialVersionUID = -8219729196779211169L;

    @Override
    public final void onDispose(Object object) {
        ((Runnable)object).run();
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("RunnableDisposable(disposed=");
        stringBuilder.append(this.isDisposed());
        stringBuilder.append(", ");
        stringBuilder.append((Object)this.get());
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public RunnableDisposable(Object object) {
        super(object);
    }
}
