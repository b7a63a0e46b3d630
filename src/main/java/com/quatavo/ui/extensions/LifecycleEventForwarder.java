package com.quatavo.ui.extensions;

import flow.EventScope;

import v1.EventSource;
import v1.FormatTask;
import v1.LifecycleEvent;

/**
 * An adapter to forward events to the scope.
 */
public final class LifecycleEventForwarder implements FormatTask {
    /**
     * Scope that receives every state change this observer sees.
     */
    public final EventScope handler;

    public LifecycleEventForwarder(EventScope scope) {
        this.handler = scope;
    }

    @Override
    public final void onStateChanged(EventSource owner, LifecycleEvent event) {
        // Forwards both the source and the event so the scope can tell which lifecycle sent it.
        LifecycleExtKt$events$1.forwardEvent(this.handler, owner, event);
    }
}
