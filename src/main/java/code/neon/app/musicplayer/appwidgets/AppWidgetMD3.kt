package code.neon.app.musicplayer.appwidgets

import app.widget.update.CardWidgetTarget
import appwidget.AppWidgetBase

/**
 * The Material 3 home-screen widget of the music player; one shared instance is made on first use.
 */
class AppWidgetMD3 : AppWidgetBase() {
    @JvmField
    var target: CardWidgetTarget? = null

    companion object {
        @JvmField
        var instance: AppWidgetMD3? = null

        /** The side of the widget's artwork in pixels. */
        @JvmField
        var imageSize = 0
    }
}
