package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers that the app's tasks run on: background work and blocking IO. */
object DispatcherHolder {
    @JvmStatic
    val background: CoroutineDispatcher get() = Dispatchers.Default

    @JvmStatic
    val io: CoroutineDispatcher get() = Dispatchers.IO
}
