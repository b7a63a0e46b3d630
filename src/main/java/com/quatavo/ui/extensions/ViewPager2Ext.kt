@file:JvmName("ViewPager2Ext")

package com.quatavo.ui.extensions

import androidx.recyclerview.widget.ListAdapter
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The position of each page that this pager selects. */
fun ViewPager2.pageChanges(): Flow<Int> =
    callbackFlow {
        val callback = `ViewPager2ExtKt$pageChanges$1$callback$1`(this)
        registerOnPageChangeCallback(callback)
        val remove = LambdaDispatcher(1, this@pageChanges, callback)
        awaitClose { remove.invoke() }
    }

/** One signal each time this pager's scrolling comes to rest. */
fun ViewPager2.pageIdlings(): Flow<Unit> =
    callbackFlow {
        val callback = `ViewPager2ExtKt$pageIdlings$1$callback$1`(this)
        registerOnPageChangeCallback(callback)
        val remove = LambdaDispatcher(2, this@pageIdlings, callback)
        awaitClose { remove.invoke() }
    }

/** Whether the pager is neither dragged nor settling. */
fun ViewPager2.isIdle(): Boolean = scrollState == ViewPager2.SCROLL_STATE_IDLE

/** Submits [list] and returns once the adapter has applied it. */
suspend fun <T> ListAdapter<T, *>.awaitList(list: List<T>?) =
    suspendCancellableCoroutine { continuation ->
        submitList(list) { if (continuation.isActive) continuation.resume(Unit) }
    }

/** Sends each selected page position to the flow of [pageChanges]. */
class `ViewPager2ExtKt$pageChanges$1$callback$1`(private val scope: ProducerScope<Int>) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        scope.trySend(position)
    }
}

/** Sends a signal to the flow of [pageIdlings] when scrolling stops. */
class `ViewPager2ExtKt$pageIdlings$1$callback$1`(private val scope: ProducerScope<Unit>) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_IDLE) scope.trySend(Unit)
    }
}

/** Teardown of [pageChanges]. */
object `ViewPager2ExtKt$pageChanges$1` {
    @JvmStatic
    fun unregisterCallback(pager: ViewPager2, callback: `ViewPager2ExtKt$pageChanges$1$callback$1`): Any {
        pager.unregisterOnPageChangeCallback(callback)
        return Unit
    }
}

/** Teardown of [pageIdlings]. */
object `ViewPager2ExtKt$pageIdlings$1` {
    @JvmStatic
    fun unregisterCallback(pager: ViewPager2, callback: `ViewPager2ExtKt$pageIdlings$1$callback$1`): Any {
        pager.unregisterOnPageChangeCallback(callback)
        return Unit
    }
}
