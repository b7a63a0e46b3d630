package disposables.internal;

import java.util.concurrent.atomic.AtomicReference;

import disposables.Disposable;

/**
 * Disposes what an atomic reference holds and leaves the DISPOSED marker in its place.
 */
public enum DisposableHelper implements Disposable {
    DISPOSED;

    public static boolean isDisposed(Disposable disposable) {
        return disposable == DISPOSED;
    }

    public static boolean dispose(AtomicReference reference) {
        Object current = reference.get();
        if (current != DISPOSED) {
            current = reference.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    ((Disposable) current).dispose();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
