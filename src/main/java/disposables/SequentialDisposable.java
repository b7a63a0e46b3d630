package disposables;

import java.util.concurrent.atomic.AtomicReference;

import disposables.internal.DisposableHelper;

/**
 * Holds one Disposable in an AtomicReference and delegates both disposal and the disposed check on
 * that reference to DisposableHelper.
 */
public final class SequentialDisposable
implements Disposable {
    /**
     * Untyped reference that starts out null and is shared with DisposableHelper.
     */
    public final AtomicReference reference = new AtomicReference();

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.reference);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable)this.reference.get());
    }
}
