package code.neon.app.musicplayer

import android.content.Context
import app.ui3.AppContext

/**
 * The application. It keeps the running instance and its context where the app's parts read them;
 * as an [AppContext] it also holds the process-wide state that the screens and services share.
 */
class App : AppContext() {

    companion object {
        var instance: App? = null
        var appContext: Context? = null
        var text2: Context? = null
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = applicationContext
        text2 = this
    }
}
