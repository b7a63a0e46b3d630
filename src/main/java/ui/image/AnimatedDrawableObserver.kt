/*
 * Starts or stops the ImageView's animatable drawable so that it follows the lifecycle owner's
 * started state. onStart and onStop set the flag and resync the drawable. setDrawable stops the
 * old drawable before swapping so it does not keep running, then applies the flag to the new one.
 * Equality depends only on the image view, so two observers for the same view compare equal.
 */
package ui.image

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AnimatedDrawableObserver(val imageView: ImageView) : DefaultLifecycleObserver {

        var started = false
        fun syncAnimation() {
            // Null and non-animatable drawables are ignored.
            val app = imageView.drawable as? Animatable ?: return
            if (started) {
                app.start()
            } else {
                app.stop()
            }
        }

        fun setDrawable(drawable: Drawable?) {
            (imageView.drawable as? Animatable)?.stop()
            imageView.setImageDrawable(drawable)
            syncAnimation()
        }

        override fun onCreate(owner: LifecycleOwner) {}

        override fun onStart(owner: LifecycleOwner) {
            started = true
            syncAnimation()
        }

        override fun onResume(owner: LifecycleOwner) {}

        override fun onPause(owner: LifecycleOwner) {}

        override fun onStop(owner: LifecycleOwner) {
            started = false
            syncAnimation()
        }

        override fun onDestroy(owner: LifecycleOwner) {}

        override fun equals(other: Any?): Boolean {
            return this === other || other is AnimatedDrawableObserver && imageView == other.imageView
        }

        override fun hashCode(): Int {
            return imageView.hashCode()
        }
    }
