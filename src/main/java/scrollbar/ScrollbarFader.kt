package scrollbar

import android.graphics.drawable.Drawable

/**
 * A scrollbar whose [thumb] fades: AnimatorUpdateDispatcher kind 10 sets the thumb's alpha and keeps
 * the fraction reached, from 0 (hidden) to 1 (shown), in [fadeFraction].
 */
class ScrollbarFader(val thumb: Drawable) {
    var fadeFraction = 1f
}
