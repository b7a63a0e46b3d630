package be;

import java.util.Comparator;

import bh.f0_2;

/**
 * Stand-in for Firebase Crashlytics' orderings (not served here): kind 16 orders custom keys by
 * key.
 */
public final class a_2 implements Comparator<Object> {
    public final int a;

    public a_2(int a) {
        this.a = a;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((f0_2) first).a.compareTo(((f0_2) second).a);
    }
}
