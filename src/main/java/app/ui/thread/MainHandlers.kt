/*
 * Creates Handlers whose messages are asynchronous, meaning sync barriers do not hold them back.
 * It uses Handler.createAsync on API 28 and later, the three-argument constructor below that, and
 * a plain Handler as the last resort. A main-looper coroutine dispatcher is built once, when the
 * object is initialized.
 */
package app.ui.thread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlers {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * If creating the dispatcher throws, runCatching leaves it null instead of failing object
     * initialization.
     */
    private val mainHandler =
        runCatching {
            createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()

    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }

        return try {
            val constructor =
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )

            constructor.newInstance(
                looper,
                null,
                true
            )

        } catch (e: NoSuchMethodException) {
            // Only a missing constructor lands here, and the Handler it returns is synchronous;
            // other reflection errors propagate.
            Handler(looper)
        }
    }
}
