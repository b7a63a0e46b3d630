package code.neon.app.musicplayer.appwidgets

import appwidget.AppWidgetBase
import com.bumptech.glide.request.target.Target

/**
 * The small home-screen widget of the music player; one shared instance is made on first use.
 */
class AppWidgetSmall : AppWidgetBase() {
    @JvmField
    var target: Target<*>? = null

    companion object {
        @JvmField
        var instance: AppWidgetSmall? = null

        /** The side of the widget's artwork in pixels. */
        @JvmField
        var imageSize = 0

        /** The radius of the artwork's rounded corners in pixels. */
        @JvmField
        var cornerRadius = 0f
    }
}
