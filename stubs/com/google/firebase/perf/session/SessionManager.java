package com.google.firebase.perf.session;

/**
 * Stand-in for Firebase Performance's session keeper, which no registry serves here: one
 * instance, which records nothing.
 */
public final class SessionManager {
    private static final SessionManager instance = new SessionManager();

    public static SessionManager getInstance() {
        return instance;
    }
}
