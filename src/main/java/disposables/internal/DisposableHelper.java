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

    /**
     * Sets the reference to the disposable when it holds none yet; otherwise the disposable is
     * disposed and false returned.
     */
    public static boolean setOnce(AtomicReference reference, Disposable disposable) {
        if (reference.compareAndSet(null, disposable)) {
            return true;
        }
        disposable.dispose();
        return false;
    }

    /**
     * Puts the disposable in place of the one held, without disposing that one; once the reference
     * is disposed, the new one is disposed instead.
     */
    public static boolean replace(AtomicReference reference, Disposable disposable) {
        while (true) {
            Object current = reference.get();
            if (current == DISPOSED) {
                if (disposable != null) {
                    disposable.dispose();
                }
                return false;
            }
            if (reference.compareAndSet(current, disposable)) {
                return true;
            }
        }
    }

    /**
     * Puts the disposable in place of the one held and disposes that one; once the reference is
     * disposed, the new one is disposed instead.
     */
    public static boolean set(AtomicReference reference, Disposable disposable) {
        while (true) {
            Object current = reference.get();
            if (current == DISPOSED) {
                if (disposable != null) {
                    disposable.dispose();
                }
                return false;
            }
            if (reference.compareAndSet(current, disposable)) {
                if (current != null) {
                    ((Disposable) current).dispose();
                }
                return true;
            }
        }
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
