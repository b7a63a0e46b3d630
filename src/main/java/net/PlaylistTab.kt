package net

import androidx.fragment.app.Fragment

/**
 * One tab of the player screen's chapter strip: [owner] is the fragment that shows the strip, and
 * a click on the tab seeks the player to the start of its [entry].
 */
class PlaylistTab(@JvmField val owner: Fragment, @JvmField val entry: Entry) {

    /** A chapter of the video, starting [start] seconds in. */
    class Entry(private val start: Int) {
        fun startSeconds(): Int = start
    }
}
