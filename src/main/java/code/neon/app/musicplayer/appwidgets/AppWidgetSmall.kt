package code.neon.app.musicplayer.appwidgets

import android.appwidget.AppWidgetProvider

/**
 * The small home-screen widget of the music player; one shared instance is made on first use.
 */
class AppWidgetSmall : AppWidgetProvider() {
    companion object {
        @JvmField
        var instance: AppWidgetSmall? = null
    }
}
