package code.neon.app.musicplayer.appwidgets

import android.appwidget.AppWidgetProvider
import com.bumptech.glide.request.target.Target

/**
 * The round home-screen widget of the music player; the music service refreshes it through
 * appwidget.WidgetUpdates, and CircleWidgetUpdate loads its artwork into [target].
 */
class AppWidgetCircle : AppWidgetProvider() {
    @JvmField
    var target: Target<*>? = null

    companion object {
        @JvmField
        var instance: AppWidgetCircle? = null

        /** The side of the widget's artwork in pixels. */
        @JvmField
        var imageSize = 0
    }
}
