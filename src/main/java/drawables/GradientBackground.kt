package drawables

import android.graphics.drawable.GradientDrawable

/**
 * A header background that runs from the first of [colors] at the top to the last at the bottom,
 * as the music player's screens tint their headers with the playing song's colour.
 */
class GradientBackground(colors: IntArray) : GradientDrawable(Orientation.TOP_BOTTOM, colors)
