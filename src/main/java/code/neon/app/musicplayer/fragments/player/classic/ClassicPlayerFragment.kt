package code.neon.app.musicplayer.fragments.player.classic

import code.neon.app.musicplayer.fragments.base.AbsPlayerControlsFragment

/** The classic now-playing screen, which holds its own playback controls. */
class ClassicPlayerFragment : AbsPlayerControlsFragment() {
    /** Shows [progress] of [total] milliseconds, as its bar is dragged. */
    fun showProgress(progress: Int, total: Int) = updateProgressViews(progress, total)
}
