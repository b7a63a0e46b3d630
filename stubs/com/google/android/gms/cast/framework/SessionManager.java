package com.google.android.gms.cast.framework;

/**
 * Plain stand-in for the Cast framework's session manager (the Cast framework is not served
 * here); no cast sessions start through it.
 */
public final class SessionManager {
}
