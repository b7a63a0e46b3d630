package com.google.android.gms.cast.framework;

import android.content.Context;

/**
 * Plain stand-in for the Cast framework's context (the Cast framework is not served here): one
 * shared instance, made on the first call with a context, holding a session manager.
 */
public final class CastContext {
    private static CastContext sharedInstance;

    private final SessionManager sessionManager = new SessionManager();

    private CastContext() {
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }

    /** The shared instance, or null while none was made. */
    public static synchronized CastContext getSharedInstance() {
        return sharedInstance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
