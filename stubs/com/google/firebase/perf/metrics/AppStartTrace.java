package com.google.firebase.perf.metrics;

import com.google.firebase.perf.transport.TransportManager;

/**
 * Stand-in for Firebase Performance's app start trace, which no registry serves here: it holds the
 * transport that its trace goes out through ({@code e}, as the app's files call it).
 */
public final class AppStartTrace {
    public final TransportManager e = new TransportManager();
}
