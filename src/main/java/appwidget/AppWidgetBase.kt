package appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.rennolix.mp4mp3.videodownloader.R

/**
 * A home-screen widget of the music player: it pushes its views to its widgets, and draws the
 * song's artwork with rounded corners.
 */
abstract class AppWidgetBase : AppWidgetProvider() {

    /** Shows the views in each of the widgets of the given ids. */
    fun pushUpdate(context: Context, appWidgetIds: IntArray, views: RemoteViews) {
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetIds, views)
    }

    companion object {
        /** The artwork as a drawable; the default art when there is none. */
        @JvmStatic
        fun createDrawable(context: Context, bitmap: Bitmap?): Drawable =
            if (bitmap == null) ContextCompat.getDrawable(context, R.drawable.default_audio_art)!!
            else BitmapDrawable(context.resources, bitmap)

        /**
         * The drawable drawn at the given size, clipped to a rectangle whose top-left, top-right,
         * bottom-right and bottom-left corners have the given radii.
         */
        @JvmStatic
        fun roundCorners(drawable: Drawable, width: Int, height: Int, tl: Float, tr: Float, br: Float, bl: Float): Bitmap {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val path = Path()
            path.addRoundRect(
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                floatArrayOf(tl, tl, tr, tr, br, br, bl, bl),
                Path.Direction.CW,
            )
            canvas.clipPath(path)
            drawable.setBounds(0, 0, width, height)
            drawable.draw(canvas)
            return bitmap
        }
    }
}
