package code.neon.app.musicplayer

import android.app.Application
import android.content.Context

/**
 * The application. It keeps the running instance and its context where the app's parts read them.
 */
class App : Application() {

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
