/*
 * Forwards SeekBar callbacks to one of three screens chosen by kind, casting target on each call.
 * The classic player seeks while the user drags. The player controls only refresh their views
 * during a drag and seek once on release. The sleep timer keeps its value at 1 or more and saves
 * it on release.
 */
package app.ui.listeners

import android.widget.SeekBar
import android.widget.TextView
import app.backup.PlaybackController
import code.neon.app.musicplayer.dialogs.SleepTimerDialog
import code.neon.app.musicplayer.fragments.base.AbsPlayerControlsFragment
import code.neon.app.musicplayer.fragments.player.classic.ClassicPlayerFragment
import ui.style.EdgeToEdgeSupport

/** SeekBar listener shared by several screens; [kind] selects the behaviour. */
class SeekBarChangeListener(
    private val target: Any,
    private val kind: Int,
) : SeekBar.OnSeekBarChangeListener {

    /**
     * Kind 1 is the classic player, 3 the sleep timer, and any other value the player controls.
     * target must be of the matching type or the cast throws ClassCastException.
     */
    override fun onProgressChanged(
        seekBar: SeekBar,
        i: Int,
        fromUser: Boolean
    ) = when (kind) {
        1 -> onClassicProgressChanged(seekBar, i, fromUser)
        3 -> onSleepTimerProgressChanged(seekBar, i, fromUser)
        else -> onControlsProgressChanged(seekBar, i, fromUser)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = when (kind) {
        1 -> onClassicTrackingStarted(seekBar)
        3 -> onSleepTimerTrackingStarted(seekBar)
        else -> onControlsTrackingStarted(seekBar)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) = when (kind) {
        1 -> onClassicTrackingStopped(seekBar)
        3 -> onSleepTimerTrackingStopped(seekBar)
        else -> onControlsTrackingStopped(seekBar)
    }

    /**
     * Only user drags seek; the shown position comes from the music service, or -1 when there is
     * none.
     */
    private fun onClassicProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        if (fromUser) {
            PlaybackController.seekTo(progress)

            val fragment = target as ClassicPlayerFragment

            fragment.showProgress(
                PlaybackController.musicService?.songProgressMillis() ?: -1,
                PlaybackController.songDurationMillis()
            )
        }
    }

    private fun onClassicTrackingStarted(seekBar: SeekBar?) {}

    private fun onClassicTrackingStopped(seekBar: SeekBar?) {}

    private fun skipBarUpdate(seekBar: SeekBar) {}

    private fun skipBarReset(seekBar: SeekBar) {}

    /**
     * This runs for programmatic changes too. A value below 1 is reset to 1, which raises this
     * callback again with 1, so a drag to 0 ends with timerValue 1.
     */
    private fun onSleepTimerProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        if (progress < 1) {
            seekBar.progress = 1
        } else {
            val sleepTimerDialog = target as SleepTimerDialog
            sleepTimerDialog.timerValue = progress
            sleepTimerDialog.onTimerValueChanged()
        }
    }

    private fun onSleepTimerTrackingStarted(seekBar: SeekBar?) {}

    /**
     * Saving on release writes only the final value, not every step of the drag.
     */
    private fun onSleepTimerTrackingStopped(seekBar: SeekBar?) {
        val sleepTimerDialog = target as SleepTimerDialog
        val t = sleepTimerDialog.timerValue
        EdgeToEdgeSupport.sharedPreferences.edit().putInt("last_sleep_timer_value", t).apply()
    }

    /**
     * During a user drag only the progress views follow the thumb; playback does not move until
     * release.
     */
    private fun onControlsProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        val abstractPlayerControlsFragment = target as AbsPlayerControlsFragment
        if (fromUser) abstractPlayerControlsFragment.updateProgressViews(
            progress,
            PlaybackController.songDurationMillis()
        )
    }

    /**
     * Delegates to the fragment class's onSeekStarted with this target.
     */
    private fun onControlsTrackingStarted(seekBar: SeekBar?) {
        AbsPlayerControlsFragment.onSeekStarted(target as AbsPlayerControlsFragment)
    }

    /**
     * The thumb's final position, or 0 if the bar is null, becomes the playback position, and
     * progressHelper is started again after the seek.
     */
    private fun onControlsTrackingStopped(seekBar: SeekBar?) {
        val abstractPlayerControlsFragment = target as AbsPlayerControlsFragment
        val progress = seekBar?.progress ?: 0
        abstractPlayerControlsFragment.isSeeking = false
        PlaybackController.seekTo(progress)
        abstractPlayerControlsFragment.progressHelper.start()
    }
}
