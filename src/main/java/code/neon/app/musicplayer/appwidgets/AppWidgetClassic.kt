package code.neon.app.musicplayer.appwidgets

import android.appwidget.AppWidgetProvider

/**
 * The classic home-screen widget of the music player; one shared instance is made on first use.
 */
class AppWidgetClassic : AppWidgetProvider() {
    companion object {
        @JvmField
        var instance: AppWidgetClassic? = null
    }
}
