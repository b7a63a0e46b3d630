package code.neon.app.musicplayer.appwidgets

import android.appwidget.AppWidgetProvider

/**
 * The Material 3 home-screen widget of the music player; one shared instance is made on first use.
 */
class AppWidgetMD3 : AppWidgetProvider() {
    companion object {
        @JvmField
        var instance: AppWidgetMD3? = null
    }
}
