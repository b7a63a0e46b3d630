/*
 * Returns the size PreferenceStore caches for this resolver, and when none is cached yet, suspends
 * until a pre-draw pass finds one; equality and hash depend only on the view.
 */
package app.image.size

import android.view.ViewTreeObserver
import android.widget.ImageView
import kotlinx.coroutines.suspendCancellableCoroutine
import app.core.PreferenceStore
import kotlin.coroutines.resume

/** Resolves [Size] from the dimensions of the specified [view]. */
class ViewSizeResolver(val view: ImageView) : SizeResolver {

    override suspend fun size() = PreferenceStore.getCachedSize(this)
        ?: suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            // Each pre-draw checks the cache again; the first non-null size resumes the coroutine
            // and the listener removes itself, so it cannot resume twice.
            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    PreferenceStore.getCachedSize(this@ViewSizeResolver)?.let {
                        continuation.resume(it)
                        when {
                            // An observer captured earlier may be dead, so removal then goes
                            // through the view's current observer.
                            viewTreeObserver.isAlive -> viewTreeObserver.removeOnPreDrawListener(this)
                            else -> view.viewTreeObserver.removeOnPreDrawListener(this)
                        }
                    }
                    // Returning true lets the draw go ahead.
                    return true
                }
            }
            viewTreeObserver.addOnPreDrawListener(preDrawListener)

            continuation.invokeOnCancellation {
                when {
                    viewTreeObserver.isAlive -> viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                    else -> view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                }
            }
        }

    override fun equals(other: Any?) = this === other || other is ViewSizeResolver && view == other.view

    override fun hashCode() = 31 * view.hashCode() + 1231
}
