/*
 * Keeps a set of Disposable resources so they can be disposed together. Every change to the lazily
 * built DisposableArray happens under this object's monitor. The volatile disposed flag lets each
 * method return early without taking the lock once the container is dead. After disposal, add
 * disposes an incoming resource at once instead of storing it. clear and dispose detach the array
 * under the lock and then hand it to disposeResources outside the lock, which tries every stored
 * entry before reporting any failure.
 */
package disposables;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.exceptions.CompositeException;
import disposables.internal.DisposableArray;
import logging.ErrorLogger;
import utils.ExceptionHelper;

public final class CompositeDisposable
implements Disposable,
DisposableContainer {
    /**
     * Null until the first add, and null again after clear or dispose. It is only read or replaced
     * while holding this object's monitor.
     */
    public DisposableArray resources;
    /**
     * Only dispose sets this, and nothing resets it. Being volatile makes the unlocked fast-path
     * reads see that write.
     */
    public volatile boolean disposed;

    /**
     * A null array, as left by a container that never received an add, is a no-op. Each slot of
     * the key table is visited, and empty slots fail the instanceof test.
     */
    public static void disposeResources(DisposableArray disposableArray) {
        if (disposableArray == null) {
            return;
        }
        Object[] keys = disposableArray.keys;
        List<Throwable> errors = null;
        for (Object object : keys) {
            if (object instanceof Disposable) {
                try {
                    ((Disposable)object).dispose();
                }
                catch (Throwable throwable) {
                    ErrorLogger.handleThrowable(throwable);
                    // The error list is created only on the first failure, and later entries are
                    // still disposed after it.
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(throwable);
                }
            }
        }
        // A single failure is rethrown through wrapOrThrow. Two or more, say three failing
        // entries, become one CompositeException that lists all three.
        if (errors == null) return;
        if (errors.size() == 1) {
            throw ExceptionHelper.wrapOrThrow(errors.get(0));
        }
        throw new CompositeException(errors);
    }

    @Override
    public final boolean add(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        // The flag is checked before the lock and again inside it, because dispose may run between
        // the two checks.
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    DisposableArray disposableArray = this.resources;
                    if (disposableArray == null) {
                        // lazily create the set: 16 slots, load factor 0.75
                        disposableArray = new DisposableArray(1);
                        // This is 1 << (32 - nlz(15)). 15 has 28 leading zeros, so n = 1 << 4 =
                        // 16, mask = 15 and maxSize = (int)(0.75 * 16) = 12.
                        int n = 1 << 32 - Integer.numberOfLeadingZeros(15);
                        disposableArray.mask = n - 1;
                        disposableArray.maxSize = (int)(0.75f * n);
                        disposableArray.keys = new Object[n];
                        this.resources = disposableArray;
                    }
                    disposableArray.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed. The resource is disposed at once,
        // and false tells the caller it was not kept.
        disposable.dispose();
        return false;
    }

    public final void clear() {
        if (this.disposed) {
            return;
        }
        DisposableArray disposableArray;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            disposableArray = this.resources;
            this.resources = null;
        }
        // Disposal runs after the lock is released, so no resource's dispose code executes while
        // this monitor is held. Unlike dispose, clear leaves the container usable for later adds.
        CompositeDisposable.disposeResources(disposableArray);
    }

    @Override
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        DisposableArray disposableArray;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            disposableArray = this.resources;
            this.resources = null;
        }
        CompositeDisposable.disposeResources(disposableArray);
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public final boolean remove(Disposable disposable) {
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (!this.disposed) {
                DisposableArray disposableArray = this.resources;
                if (disposableArray != null) {
                    Object[] keys = disposableArray.keys;
                    int mask = disposableArray.mask;
                    // open addressing: hash to a slot, then probe linearly
                    int hash = disposable.hashCode() * -1640531527;
                    // With the initial 16-slot table the mask is 15, so the index always lies in
                    // 0..15.
                    int index = (hash ^ hash >>> 16) & mask;
                    Object object = keys[index];
                    if (object != null) {
                        if (!object.equals(disposable)) {
                            do {
                                // Probing moves to the next slot and wraps to 0 past the end.
                                // Reaching an empty slot means the resource is not stored.
                                index = index + 1 & mask;
                                object = keys[index];
                                if (object == null) {
                                    return false;
                                }
                            } while (!object.equals(disposable));
                            // Matching uses equals, not identity, so an equal but distinct
                            // Disposable is also removed.
                            disposableArray.removeEntry(index, mask, keys);
                        } else {
                            disposableArray.removeEntry(index, mask, keys);
                        }
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean delete(Disposable disposable) {
        // Only a resource that was actually found and removed gets disposed. An unknown one is
        // left untouched and false is returned.
        if (this.remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Returns 0 for a disposed container and for one that has never stored anything or was
     * cleared.
     */
    public final int size() {
        if (this.disposed) {
            return 0;
        }
        synchronized (this) {
            int n;
            if (this.disposed) {
                return 0;
            }
            DisposableArray disposableArray = this.resources;
            if (disposableArray != null) {
                n = disposableArray.size;
                return n;
            }
            n = 0;
            return n;
        }
    }
}
