package core

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads pictures into image views through Glide.
 */
object ImageLoader {

    /** Loads the picture at [path] into [view], showing [placeholder] until it has loaded. */
    fun loadImage(view: ImageView, path: String?, placeholder: Drawable?) {
        Glide.with(view).load(path).placeholder(placeholder).into(view)
    }
}
