package com.quatavo.ui.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The lifecycle flow that the shorts pager collects: it forwards the events while collected and
 * removes its observer when the collection is cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class FlowExtensionsTest {
    @Test
    fun lifecycleEventsAreForwardedUntilCancelled() = runBlocking {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        val seen = ArrayList<Lifecycle.Event>()
        val job = launch(Dispatchers.Unconfined) { owner.registry.events().collect { seen.add(it) } }
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        job.cancel()
        job.join()
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

        assertEquals(listOf(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START), seen)
        assertEquals(0, owner.registry.observerCount)
    }
}
