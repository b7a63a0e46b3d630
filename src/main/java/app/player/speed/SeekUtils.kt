package app.player.speed

import android.content.Context
import android.view.accessibility.AccessibilityManager
import app.core.PlaybackController
import com.rennolix.mp4mp3.videodownloader.R

/**
 * The step that the player's forward and back actions move the position by, and the player's
 * small view helpers.
 */
object SeekUtils {
    /** A builder shared by the player's callers (the service and the auto-queue read it). */
    @JvmField
    val builder = StringBuilder()

    /** The same builder, under the name that the screen's actions read. */
    @JvmField
    val BUILDER = builder

    /** The player's own seek-forward increment, in milliseconds. */
    @JvmStatic
    fun seekStepMs(controller: PlaybackController): Long = controller.player.seekForwardIncrement

    /** The label of a resize mode (ExoPlayer's fit 0, fill 3, zoom 4). */
    @JvmStatic
    fun getResizeLabel(context: Context, mode: Int): String = context.getString(
        when (mode) {
            3 -> R.string.resize_fill
            4 -> R.string.resize_zoom
            else -> R.string.resize_fit
        })

    /** The controls may hide by themselves, unless a screen reader explores the screen by touch. */
    @JvmStatic
    fun isAutoHideAllowed(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        return manager == null || !manager.isTouchExplorationEnabled
    }
}
