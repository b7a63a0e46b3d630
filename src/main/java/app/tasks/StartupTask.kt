package app.tasks

import android.os.AsyncTask
import android.os.Handler
import app.core2.RequestWrapper
import app.dispatch.DispatchRunnable
import com.rennolix.mp4mp3.videodownloader.StoreSplashActivity

/**
 * The splash's start task (kind 4): off the main thread it hands the licence/pay dialog check
 * (DispatchRunnable kind 23 over the splash's clickHandler) to the wrapper's main-thread handler.
 */
class StartupTask(
    @JvmField val taskType: Int,
    @JvmField val target: Any?,
    @JvmField val wrapper: RequestWrapper
) : AsyncTask<Any?, Any?, Any?>() {

    override fun doInBackground(vararg params: Any?): Any? {
        if (taskType == 4) {
            val splash = target as StoreSplashActivity
            (wrapper.secondary as Handler).post(DispatchRunnable(23, splash.clickHandler, null))
        }
        return null
    }
}
