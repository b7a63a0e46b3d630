/*
 * Offers four kinds of helpers: suspending until a lifecycle reaches STARTED, emptying a directory
 * tree, drawing a drawable into a bitmap, and making read-only copies of lists and maps.
 * awaitStarted registers a StartedLifecycleObserver that resumes the coroutine from onStart and
 * removes it afterwards. drawToBitmap returns the drawable's own bitmap when its config already
 * matches and no rescale is needed. Otherwise it draws onto a new bitmap sized by
 * ScaleUtils.computeScale and the target from getDimension. Subclasses must implement the two
 * abstract size checks.
 */
package app.image2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.decode.ScaleUtils
import app.image.size.Scale
import app.image.size.Size2
import app.image2.CoilUtils.getDimension
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.FileSystem
import okio.Path
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Collections
import kotlin.math.roundToInt
import v1.LoadState
import v1.LocaleHolder
import v1.SessionState

abstract class BitmapUtils {
    abstract fun isSizeKnown(): Boolean

    abstract fun isSizeDefined(size: Size2): Boolean

    companion object {
        /** Suspend until the [Lifecycle] is at least [Lifecycle.State.STARTED]. */
        suspend fun awaitStarted(lifecycle: LoadState) {
            // Fast path - return early if the lifecycle is already started..
            if (lifecycle.currentState.isAtLeast(LocaleHolder.STARTED)) return

            // Slow path - await the lifecycle reaching 'STARTED'.
            var observer: SessionState? = null
            // The finally block removes the observer whether the coroutine resumed normally or was
            // cancelled, so the lifecycle never keeps a stale observer.
            try {
                // The observer is created inside the block so it can capture the continuation,
                // which its onStart resumes.
                suspendCancellableCoroutine<Unit> { continuation ->
                    observer = StartedLifecycleObserver(continuation)
                    lifecycle.addObserver(observer!!)
                }
            } finally {
                // The null check covers a failure or cancellation that happens before the observer
                // is assigned.
                observer?.let(lifecycle::removeObserver)
            }
        }

        /**
         * Deletes everything under path but never path itself, and returns silently if listing
         * path throws FileNotFoundException.
         */
        fun deleteRecursively(fileSystem: FileSystem, path: Path) {
            val children = try {
                fileSystem.list(path)
            } catch (e: FileNotFoundException) {
                return
            }

            // Failures do not stop the loop; the remaining children are still tried, and only the
            // first IOException is thrown at the end.
            var firstException: IOException? = null
            for (file in children) {
                try {
                    // A subdirectory is emptied first, so the delete call after it removes an
                    // empty directory.
                    if (fileSystem.metadata(file).isDirectory) {
                        deleteRecursively(fileSystem, file)
                    }
                    fileSystem.delete(file)
                } catch (e: IOException) {
                    if (firstException == null) {
                        firstException = e
                    }
                }
            }
            if (firstException != null) throw firstException
        }

        fun drawToBitmap(
            drawable: Drawable,
            config: Bitmap.Config?,
            size: Size2,
            scale: Scale,
            allowInexactSize: Boolean,
        ): Bitmap {
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // A null or hardware config is replaced with ARGB_8888.
                val adjustedConfig = config?.takeIf { !it.isHardware } ?: Bitmap.Config.ARGB_8888
                // The bitmap is reused only when it already has the wanted config; otherwise it is
                // redrawn below.
                if (bitmap.config == adjustedConfig) {
                    // With inexact sizes allowed, the bitmap is returned at whatever size it
                    // already has.
                    if (allowInexactSize) {
                        return bitmap
                    }
                    // For Size2.ORIGINAL the target is the bitmap's own width and height.
                    val scaleFactor = ScaleUtils.computeScale(
                        bitmap.width,
                        bitmap.height,
                        if (size == Size2.ORIGINAL) bitmap.width else size.width.getDimension(scale),
                        if (size == Size2.ORIGINAL) bitmap.height else size.height.getDimension(scale),
                        scale,
                    )
                    // The bitmap is returned unchanged only when the computed factor is exactly
                    // 1.0.
                    if (scaleFactor == 1.0) {
                        return bitmap
                    }
                }
            }

            // mutate gives a drawable whose state is not shared, so changing its bounds below does
            // not affect other users of that state.
            val mutated = drawable.mutate()

            // Non-positive sizes fall back to 512.
            val intrinsicWidth = ((mutated as? BitmapDrawable)?.bitmap?.width ?: mutated.intrinsicWidth)
                .takeIf { it > 0 } ?: 512
            // A drawable with no intrinsic size, such as intrinsicHeight -1, is drawn 512 pixels
            // high.
            val intrinsicHeight = ((mutated as? BitmapDrawable)?.bitmap?.height ?: mutated.intrinsicHeight)
                .takeIf { it > 0 } ?: 512
            val scaleFactor = ScaleUtils.computeScale(
                intrinsicWidth,
                intrinsicHeight,
                if (size == Size2.ORIGINAL) intrinsicWidth else size.width.getDimension(scale),
                if (size == Size2.ORIGINAL) intrinsicHeight else size.height.getDimension(scale),
                scale,
            )

            // For example, a 512x512 source with a factor of 0.5 gives a 256x256 bitmap, and 0.3
            // times 100 rounds to 30.
            val newWidth = (scaleFactor * intrinsicWidth).roundToInt()
            val newHeight = (scaleFactor * intrinsicHeight).roundToInt()
            val newConfig = config?.takeIf { !it.isHardware } ?: Bitmap.Config.ARGB_8888
            val result = Bitmap.createBitmap(newWidth, newHeight, newConfig)

            // Draw the drawable into the bitmap at the new size, then restore its bounds.
            val oldLeft = mutated.bounds.left
            val oldTop = mutated.bounds.top
            val oldRight = mutated.bounds.right
            val oldBottom = mutated.bounds.bottom
            // Setting the bounds to the full bitmap size makes the drawable fill the new canvas.
            mutated.setBounds(0, 0, newWidth, newHeight)
            mutated.draw(Canvas(result))
            // The previous bounds are restored so the drawable keeps its original layout for other
            // callers.
            mutated.setBounds(oldLeft, oldTop, oldRight, oldBottom)

            return result
        }

        /**
         * Empty lists give emptyList() and single items give a singleton. Longer lists are copied
         * first, so later changes to the source do not show through.
         */
        fun <T> List<T>.toUnmodifiableList(): List<T> = when (size) {
            0 -> emptyList()
            1 -> Collections.singletonList(first())
            else -> Collections.unmodifiableList<T>(ArrayList(this))
        }

        /**
         * The LinkedHashMap copy keeps the source's iteration order and is not affected by later
         * changes to the source.
         */
        fun <K, V> Map<K, V>.toUnmodifiableMap(): Map<K, V> = when (size) {
            0 -> emptyMap()
            1 -> Collections.singletonMap(entries.first().key, entries.first().value)
            else -> Collections.unmodifiableMap<K, V>(LinkedHashMap(this))
        }
    }
}
