package startup

import android.app.Application

/** Holds the application that the app's start-up task registers. */
object ActivityHelper {
    @JvmField var application: Application? = null

    @JvmStatic
    fun register(app: Application) {
        application = app
    }
}
