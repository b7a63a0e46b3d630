/*
 * Redraws a music widget's controls and art once an image load reaches a callback: widgetType 0
 * selects the classic layout and any other value the small one. Each callback picks a tint colour
 * and an optional bitmap, then updateClassic or updateSmall tints the play/pause, next and
 * previous icons, rounds the art and pushes the views to every id in appWidgetIds. appWidgetBase
 * must be an AppWidgetClassic for type 0 and an AppWidgetSmall otherwise, or the cast in the
 * update method throws, and context must be non-null when an update is pushed.
 */
package app.widget.update

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import bh.BitmapHelper
import app.palette.BitmapPaletteWrapper as BitmapResult
import code.neon.app.musicplayer.appwidgets.AppWidgetClassic
import code.neon.app.musicplayer.appwidgets.AppWidgetSmall
import code.neon.app.musicplayer.service.MusicService
import com.rennolix.mp4mp3.videodownloader.R
import com.bumptech.glide.request.target.CustomTarget as SizedTarget
import com.bumptech.glide.request.transition.Transition as LoadTransition
import appwidget.AppWidgetBase
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target as PaletteTarget
import app.core.PreferenceStore
import app.util6.TintHelper

class WidgetBitmapTarget(
    private val service: MusicService,
    private val playing: Boolean,
    private val remoteViews: RemoteViews,
    private val appWidgetBase: AppWidgetBase,
    private val context: Context?,
    private val appWidgetIds: IntArray,
    targetWidth: Int,
    targetHeight: Int,
    private val widgetType: Int
) : SizedTarget<BitmapResult>(targetWidth, targetHeight) {
    override fun onLoadStarted(drawable: Drawable?) {
        // For the classic layout a load start leaves the widget as it is; the small layout is
        // redrawn without art in the secondary text colour.
        when (widgetType) {
            0 -> {
            }
            else -> updateSmall(PreferenceStore.getSecondaryTextColor(service, true), null)
        }
    }

    override fun onLoadFailed(drawable: Drawable?) {
        when (widgetType) {
            // On failure the classic icons turn white and the small ones take the secondary text
            // colour, and both pass a null bitmap to createDrawable.
            0 -> updateClassic(Color.WHITE, null)
            else -> updateSmall(PreferenceStore.getSecondaryTextColor(service, true), null)
        }
    }

    override fun onResourceReady(resource: BitmapResult, transition: LoadTransition<in BitmapResult>?) {
        when (widgetType) {
            0 -> {
                // A fallback: computes the palette when the wrapper holds none.
                val palette = resource.palette ?: Palette.from(resource.bitmap).generate()
                val bitmap = resource.bitmap
                // The muted colour is the default for the vibrant lookup, so the tint is vibrant
                // if present, else muted, else the secondary text colour.
                updateClassic(
                    palette.getColorForTarget(
                        PaletteTarget.VIBRANT,
                        palette.getColorForTarget(PaletteTarget.MUTED, PreferenceStore.getSecondaryTextColor(service, true))
                    ),
                    bitmap
                )
            }
            else -> {
                // A fallback: computes the palette when the wrapper holds none.
                val palette = resource.palette ?: Palette.from(resource.bitmap).generate()
                val bitmap = resource.bitmap
                updateSmall(
                    palette.getColorForTarget(
                        PaletteTarget.VIBRANT,
                        palette.getColorForTarget(PaletteTarget.MUTED, PreferenceStore.getSecondaryTextColor(service, true))
                    ),
                    bitmap
                )
            }
        }
    }

    fun updateSmall(color: Int, bitmap: Bitmap?) {
        (appWidgetBase as AppWidgetSmall).apply {
            // The small layout uses the white 32dp play icon where the classic one uses
            // ic_play_arrow.
            val playPauseRes = if (playing) R.drawable.ic_pause else R.drawable.ic_play_arrow_white_32dp
            remoteViews.setImageViewBitmap(R.id.button_toggle_play_pause, BitmapHelper.toBitmap(TintHelper.getTintedDrawable(playPauseRes, service, color)))
            remoteViews.setImageViewBitmap(R.id.button_next, BitmapHelper.toBitmap(TintHelper.getTintedDrawable(R.drawable.ic_skip_next, service, color)))
            remoteViews.setImageViewBitmap(R.id.button_prev, BitmapHelper.toBitmap(TintHelper.getTintedDrawable(R.drawable.ic_skip_previous, service, color)))
            remoteViews.setImageViewBitmap(R.id.image, AppWidgetBase.roundCorners(AppWidgetBase.createDrawable(service, bitmap), AppWidgetSmall.imageSize, AppWidgetSmall.imageSize, AppWidgetSmall.cornerRadius, 0f, 0f, 0f))
            pushUpdate(context!!, appWidgetIds, remoteViews)
        }
    }

    fun updateClassic(color: Int, bitmap: Bitmap?) {
        (appWidgetBase as AppWidgetClassic).apply {
            val iconRes = if (playing) R.drawable.ic_pause else R.drawable.ic_play_arrow
            remoteViews.setImageViewBitmap(R.id.button_toggle_play_pause,
                BitmapHelper.toBitmap(TintHelper.getTintedDrawable(iconRes, service, color)))
            remoteViews.setImageViewBitmap(R.id.button_next,
                BitmapHelper.toBitmap(TintHelper.getTintedDrawable(R.drawable.ic_skip_next, service, color)))
            remoteViews.setImageViewBitmap(R.id.button_prev,
                BitmapHelper.toBitmap(TintHelper.getTintedDrawable(R.drawable.ic_skip_previous, service, color)))
            // Classic passes cornerRadius in the first and third radius arguments of roundCorners,
            // while the small layout passes it only in the first.
            remoteViews.setImageViewBitmap(R.id.image, AppWidgetBase.roundCorners(
                AppWidgetBase.createDrawable(service, bitmap), AppWidgetClassic.imageSize, AppWidgetClassic.imageSize,
                AppWidgetClassic.cornerRadius, 0f, AppWidgetClassic.cornerRadius, 0f))
            pushUpdate(context!!, appWidgetIds, remoteViews)
        }
    }

    /**
     * Nothing is reset when the load is cleared, so the widget keeps its last pushed state.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
