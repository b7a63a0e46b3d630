/*
 * Runs app startup on AsyncTask background threads. Any kind other than 0 builds a CacheSource for
 * the app locale, queues a kind 0 task and then connects. Kind 0 seeds default preferences once
 * and then runs the app initializer. Both kinds return null and print or report exceptions instead
 * of letting them escape.
 */
package app.init

import android.annotation.SuppressLint
import android.os.AsyncTask
import app.resolver.JsonPathUtils
import app.ui3.AppUtils
import timeformat.CacheSource
import code.neon.app.musicplayer.App
import com.rennolix.mp4mp3.videodownloader.R
import androidx.core.content.ContextCompat
import connection.ConnectionHandler
import app.ui3.AppUtils2
import strings.StringDecoder

@SuppressLint("StaticFieldLeak")
class StartupTask(private val app: App, private val kind: Int) : AsyncTask<Any, Any, Any?>() {

    override fun doInBackground(vararg params: Any?) = when (kind) {
        0 -> {
            val keys = StringDecoder.keys
            try {
                val prefs = app.getSharedPreferences(StringDecoder.decode(-3175458737268, keys), 0)
                // Runs until the stored version reaches 3
                if (3 > prefs.getInt(StringDecoder.decode(-5365892058228, keys), -1)) {
                    prefs.edit()
                        .putInt(StringDecoder.decode(-5460381338740, keys), 3)
                        .apply()
                    JsonPathUtils.getPreferences(app).edit()
                        .putInt(StringDecoder.decode(-6005842185332, keys), ContextCompat.getColor(app, R.color.md_red_A200))
                        .putBoolean(StringDecoder.decode(-7195548126324, keys), true)
                        .putLong(StringDecoder.decode(-7397411589236, keys), System.currentTimeMillis())
                        .putBoolean(StringDecoder.decode(-7461836098676, keys), true).commit()
                }
                // This runs on every start, whether or not the seeding branch ran.
                app.initializer.initialize()

            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportError(StringDecoder.decode(-70108229078132, keys), e)
            }
            null
        }

        else -> {
            try {
                try {
                    // The constructed object is not kept, and Errors are caught too, so a failure
                    // here cannot stop the steps below.
                    CacheSource(AppUtils2.getAppLocale(app))
                } catch (e: Exception) {
                    e.printStackTrace()
                } catch (e: Error) {
                    // errors are ignored
                }

                // execute only queues the task; on AsyncTask's default serial executor it starts
                // after this task returns, which is after connect.
                StartupTask(app, 0).execute()

                ConnectionHandler.connect(app)

            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: Error) {
                // errors are ignored
            }
            null
        }
    }
}
