package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;

/**
 * Stand-in for Firebase Performance's transport, which no registry serves here: a performance
 * service is not rebuilt, so a trace handed to it ({@code c}, as the app's files call it) goes
 * nowhere.
 */
public final class TransportManager {
    public void c(TraceMetric metric, ApplicationProcessState state) {
    }
}
