package com.google.firebase.perf.v1;

/**
 * Stand-in for Firebase Performance's trace message, which no registry serves here: a named
 * trace, made by its builder.
 */
public final class TraceMetric {
    public final String name;

    TraceMetric(String name) {
        this.name = name;
    }

    /** Builds a trace. */
    public static final class Builder {
        public String name;

        public TraceMetric build() {
            return new TraceMetric(name);
        }
    }
}
