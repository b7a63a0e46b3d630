package com.google.firebase.perf.network;

/**
 * Replacement for Firebase Performance's URL connection wrapper, which no registry serves here: it
 * hands back the connection it is given and measures nothing.
 */
public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
