package app.widget.update

import android.appwidget.AppWidgetManager
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import app.palette.BitmapPaletteWrapper
import code.neon.app.musicplayer.appwidgets.AppWidgetCircle
import code.neon.app.musicplayer.service.MusicService
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.rennolix.mp4mp3.videodownloader.R

/**
 * Shows the loaded round artwork (the default art when the load fails) in the circle widget's
 * image and pushes the views to the widgets of the given ids.
 */
class CircleWidgetTarget(
    private val service: MusicService,
    private val views: RemoteViews,
    appWidgetId: Int,
    widgetSize: Int,
    widget: AppWidgetCircle,
    private val appWidgetIds: IntArray,
    width: Int,
    height: Int,
) : CustomTarget<BitmapPaletteWrapper>(width, height) {

    override fun onResourceReady(resource: BitmapPaletteWrapper, transition: Transition<in BitmapPaletteWrapper>?) {
        views.setImageViewBitmap(R.id.image, resource.bitmap)
        AppWidgetManager.getInstance(service).updateAppWidget(appWidgetIds, views)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        views.setImageViewResource(R.id.image, R.drawable.default_audio_art)
        AppWidgetManager.getInstance(service).updateAppWidget(appWidgetIds, views)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
