@file:JvmName("LifecycleExt")

package com.quatavo.ui.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The events of this lifecycle as a flow; a [LifecycleEventForwarder] is added while it is
 * collected and removed by a [LambdaDispatcher] when collection ends.
 */
fun Lifecycle.events(): Flow<Lifecycle.Event> =
    callbackFlow {
        val observer = LifecycleEventForwarder(this)
        addObserver(observer)
        val remove = LambdaDispatcher(0, this@events, observer)
        awaitClose { remove.invoke() }
    }

/**
 * The steps of [events] that the forwarder and the teardown dispatcher call.
 */
object `LifecycleExtKt$events$1` {
    @JvmStatic
    fun removeObserver(lifecycle: Lifecycle, observer: LifecycleEventForwarder): Any {
        lifecycle.removeObserver(observer)
        return Unit
    }

    @JvmStatic
    fun forwardEvent(scope: ProducerScope<Lifecycle.Event>, owner: LifecycleOwner, event: Lifecycle.Event) {
        scope.trySend(event)
    }
}
