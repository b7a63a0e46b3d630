package code.neon.app.musicplayer.appwidgets

import android.appwidget.AppWidgetProvider
import com.bumptech.glide.request.target.Target

/**
 * The big home-screen widget of the music player; BigWidgetUpdate loads the song's artwork into
 * [target].
 */
class AppWidgetBig : AppWidgetProvider() {
    @JvmField
    var target: Target<*>? = null
}
