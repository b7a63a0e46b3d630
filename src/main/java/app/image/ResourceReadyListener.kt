/*
 * A Glide listener that leaves the first resource to Glide and runs its own transition for later
 * ones: none for memory-cache hits, otherwise a fade.
 */
package app.image

import android.graphics.drawable.Drawable
import animation.FadeTransition
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.NoTransition
import com.bumptech.glide.request.transition.Transition

class ResourceReadyListener : RequestListener<Drawable> {

  override fun onResourceReady(
    resource: Drawable,
    model: Any,
    target: Target<Drawable>?,
    dataSource: DataSource,
    isFirstResource: Boolean
  ): Boolean {
    // Returning false lets Glide's usual handling set the resource on the target.
    if (isFirstResource) {
      return false
    }
    val transition: Transition<Drawable> =
      if (dataSource == DataSource.MEMORY_CACHE) NoTransition.get() else FadeTransition(0)
    // The target must implement Transition.ViewAdapter for this cast, and the transition's boolean
    // becomes the listener's result.
    return transition.transition(resource, target as Transition.ViewAdapter)
  }

  // Returning false lets the target show its error drawable.
  override fun onLoadFailed(
    error: GlideException?,
    model: Any?,
    target: Target<Drawable>,
    isFirstResource: Boolean
  ): Boolean = false
}
