package app.widget.update

import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import app.palette.BitmapPaletteWrapper
import appwidget.AppWidgetBase
import code.neon.app.musicplayer.service.MusicService
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.rennolix.mp4mp3.videodownloader.R

/**
 * Shows the loaded artwork (the default art when the load fails) in a card or Material 3
 * widget's image and pushes the views to the widgets of the given ids.
 */
class CardWidgetTarget(
    private val service: MusicService,
    private val views: RemoteViews,
    appWidgetId: Int,
    private val widget: AppWidgetBase,
    private val appWidgetIds: IntArray,
    width: Int,
    height: Int,
    widgetKind: Int,
) : CustomTarget<BitmapPaletteWrapper>(width, height) {

    override fun onResourceReady(resource: BitmapPaletteWrapper, transition: Transition<in BitmapPaletteWrapper>?) {
        views.setImageViewBitmap(R.id.image, resource.bitmap)
        widget.pushUpdate(service, appWidgetIds, views)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        views.setImageViewResource(R.id.image, R.drawable.default_audio_art)
        widget.pushUpdate(service, appWidgetIds, views)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
