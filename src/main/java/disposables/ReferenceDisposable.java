package disposables;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Disposable holding one value; the first dispose takes the value out and hands it to onDispose.
 */
public abstract class ReferenceDisposable
extends AtomicReference<Object>
implements Disposable {
    private static final long serialVersionUID = 6537757548749041217L;

    public ReferenceDisposable(Object object) {
        super(java.util.Objects.requireNonNull(object, "value is null"));
    }

    public abstract void onDispose(Object object);

    @Override
    public final void dispose() {
        if (this.get() != null) {
            Object object = this.getAndSet(null);
            if (object != null) {
                this.onDispose(object);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.get() == null;
    }
}
