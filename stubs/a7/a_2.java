package a7;

import java.util.concurrent.atomic.AtomicMarkableReference;

import ah.d_2;

/**
 * Stand-in for Firebase Crashlytics' stored keys (not served here): c holds the keys, marked while
 * they still wait to be written.
 */
public final class a_2 {
    public final AtomicMarkableReference<d_2> c = new AtomicMarkableReference<>(new d_2(), false);
}
