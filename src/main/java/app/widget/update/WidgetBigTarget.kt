package app.widget.update

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import code.neon.app.musicplayer.appwidgets.AppWidgetBig
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.rennolix.mp4mp3.videodownloader.R

/**
 * Shows the loaded artwork (the default audio art when the load fails) in the big widget's image and pushes the
 * views to the widgets of the given ids.
 */
class WidgetBigTarget(
    appWidgetId: Int,
    private val views: RemoteViews,
    widget: AppWidgetBig,
    private val context: Context,
    private val appWidgetIds: IntArray,
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        update(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        update(null)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    private fun update(bitmap: Bitmap?) {
        if (bitmap == null) {
            views.setImageViewResource(R.id.image, R.drawable.default_audio_art)
        } else {
            views.setImageViewBitmap(R.id.image, bitmap)
        }
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetIds, views)
    }
}
