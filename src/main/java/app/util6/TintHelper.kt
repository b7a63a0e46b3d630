package app.util6

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/** Tints drawables without changing the copies that other views share. */
object TintHelper {
    /** The drawable of the given resource, tinted in the given colour. */
    @JvmStatic
    fun getTintedDrawable(resId: Int, context: Context, color: Int): Drawable {
        val drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, resId)!!.mutate())
        DrawableCompat.setTint(drawable, color)
        return drawable
    }
}
