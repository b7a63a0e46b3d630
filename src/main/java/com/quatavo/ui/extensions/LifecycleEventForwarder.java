/*
 * Lifecycle observer that holds a coroutine ProducerScope and hands each state change, with its
 * owner and event, to LifecycleExtKt$events$1.forwardEvent; LambdaDispatcher selector 0 removes it
 * again.
 */
package com.quatavo.ui.extensions;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * An adapter to forward events to the scope.
 */
public final class LifecycleEventForwarder implements LifecycleEventObserver {
    public final ProducerScope handler;

    public LifecycleEventForwarder(ProducerScope scope) {
        this.handler = scope;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        LifecycleExtKt$events$1.forwardEvent(this.handler, owner, event);
    }
}
