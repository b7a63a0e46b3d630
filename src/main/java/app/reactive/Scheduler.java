package app.reactive;

import disposables.Disposable;

/**
 * Runs work on its own thread; the Disposable that schedule returns cancels the work that has not
 * started yet. reactive.Scheduler is the one the app makes.
 */
public interface Scheduler {
    Disposable schedule(Runnable work);
}
