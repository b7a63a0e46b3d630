package app.playlist

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that playlist covers are drawn on, made when it is first asked for. */
object TrafficInterceptor {
    @JvmField
    val dispatcherState: Lazy<CoroutineDispatcher> = lazy { Dispatchers.IO }
}
