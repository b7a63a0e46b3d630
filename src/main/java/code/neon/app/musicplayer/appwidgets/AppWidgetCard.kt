package code.neon.app.musicplayer.appwidgets

import app.widget.update.CardWidgetTarget
import appwidget.AppWidgetBase

/** The card home-screen widget of the music player; CardWidgetUpdate loads its artwork. */
class AppWidgetCard : AppWidgetBase() {
    @JvmField
    var target: CardWidgetTarget? = null

    companion object {
        /** The side of the widget's artwork in pixels. */
        @JvmField
        var imageSize = 0
    }
}
