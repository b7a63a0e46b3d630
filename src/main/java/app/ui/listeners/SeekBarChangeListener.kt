package app.ui.listeners

import android.widget.SeekBar
import android.widget.TextView
import androidx.preference.SeekBarPreference
import app.backup.PlaybackController
import app.media.RouteEntry
import code.neon.app.musicplayer.dialogs.SleepTimerDialog
import code.neon.app.musicplayer.fragments.base.AbsPlayerControlsFragment
import code.neon.app.musicplayer.fragments.player.classic.ClassicPlayerFragment
import com.afollestad.materialdialogs.color.view.ObservableSeekBar
import ui.style.EdgeToEdgeSupport

/** SeekBar listener shared by several screens; [kind] selects the behaviour. */
class SeekBarChangeListener(
    private val target: Any,
    private val kind: Int,
) : SeekBar.OnSeekBarChangeListener {

    /**
     * Kind 0 is route volume, 1 the classic player, 2 a preference, 3 the sleep timer, 4 an
     * observable bar, and any other value the player controls. target must be of the matching type
     * or the cast throws ClassCastException.
     */
    override fun onProgressChanged(
        seekBar: SeekBar,
        i: Int,
        fromUser: Boolean
    ) = when (kind) {
        0 -> onRouteVolumeChanged(seekBar, i, fromUser)
        1 -> onClassicProgressChanged(seekBar, i, fromUser)
        2 -> onPreferenceProgressChanged(seekBar, i, fromUser)
        3 -> onSleepTimerProgressChanged(seekBar, i, fromUser)
        4 -> onObservableProgressChanged(seekBar, i, fromUser)
        else -> onControlsProgressChanged(seekBar, i, fromUser)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = when (kind) {
        0 -> onRouteTrackingStarted(seekBar)
        1 -> onClassicTrackingStarted(seekBar)
        2 -> onPreferenceTrackingStarted(seekBar)
        3 -> onSleepTimerTrackingStarted(seekBar)
        4 -> onObservableTrackingStarted(seekBar)
        else -> onControlsTrackingStarted(seekBar)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) = when (kind) {
        0 -> onRouteTrackingStopped(seekBar)
        1 -> onClassicTrackingStopped(seekBar)
        2 -> onPreferenceTrackingStopped(seekBar)
        3 -> onSleepTimerTrackingStopped(seekBar)
        4 -> onObservableTrackingStopped(seekBar)
        else -> onControlsTrackingStopped(seekBar)
    }

    private fun onRouteVolumeChanged(
        seekBar: SeekBar,
        i: Int,
        fromUser: Boolean
    ) {
        if (fromUser) {
            val route = seekBar.tag as RouteEntry

            val volumeSlider =
                (target as InputCallback).volumeSliders[route.id] as androidx.mediarouter.app.e_2?

            if (volumeSlider != null) {
                // The argument is true exactly when the dragged volume is zero.
                volumeSlider.e(i == 0)
            }

            route.requestVolume(i)
        }
    }

    private fun onRouteTrackingStarted(
        seekBar: SeekBar?
    ) {
        val userInputListener = target as InputCallback

        // Cancels a pending message 2 from an earlier release so it cannot fire during this new
        // touch.
        if (userInputListener.touchedRoute != null) {
            userInputListener.handler.removeMessages(2)
        }

        // seekBar must be non-null and tagged with its RouteEntry.
        userInputListener.touchedRoute = seekBar!!.tag as RouteEntry
    }

    private fun onRouteTrackingStopped(seekBar: SeekBar?) {
        val userInputListener = target as InputCallback
        // Message 2 is sent 500 ms after release, and a touch within that window cancels it.
        userInputListener.handler.sendEmptyMessageDelayed(2, 500L)
    }

    private fun onClassicProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        if (fromUser) {
            // Seek before reading back the position so the label shows the new value. Without a
            // music service the position shows as -1.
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

    private fun onPreferenceProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        val skipBarPreference = target as SeekBarPreference

        // While the user drags, the value is stored at once only if d0 is set or tracking is not
        // flagged. Otherwise only the label changes, offset by V, so progress 5 with V 10 shows
        // 15.
        if (fromUser && (skipBarPreference.d0 || !skipBarPreference.Y)) {
            skipBarPreference.C(seekBar)
        } else {
            val newValue = progress + skipBarPreference.V
            val textView: TextView? = skipBarPreference.a0
            textView?.text = newValue.toString()
        }
    }

    private fun onPreferenceTrackingStarted(seekBar: SeekBar?) {
        val skipBarPreference = target as SeekBarPreference
        skipBarPreference.Y = true
    }

    private fun onPreferenceTrackingStopped(seekBar: SeekBar?) {
        val skipBarPreference = target as SeekBarPreference
        skipBarPreference.Y = false
        // The stored value is the progress offset by V, as in the label.
        val nowValue = seekBar!!.progress + skipBarPreference.V

        // Store the value only if the released position differs from the current one.
        if (nowValue != skipBarPreference.U) {
            skipBarPreference.C(seekBar)
        }
    }

    private fun onSleepTimerProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        // Progress below 1 is reset to 1, which calls this listener again with 1, so the dialog
        // never receives zero.
        if (progress < 1) {
            seekBar.progress = 1
        } else {
            val sleepTimerDialog = target as SleepTimerDialog
            sleepTimerDialog.timerValue = progress
            sleepTimerDialog.onTimerValueChanged()
        }
    }

    private fun onSleepTimerTrackingStarted(seekBar: SeekBar?) {}

    private fun onSleepTimerTrackingStopped(seekBar: SeekBar?) {
        val sleepTimerDialog = target as SleepTimerDialog
        val t = sleepTimerDialog.timerValue
        // Saved once on release rather than at every step of the drag.
        EdgeToEdgeSupport.sharedPreferences.edit().putInt("last_sleep_timer_value", t).apply()
    }

    private fun onObservableProgressChanged(
        seekBar: SeekBar,
        i: Int,
        fromUser: Boolean
    ) {
        val observableSeekBar = target as ObservableSeekBar

        // When j is set, only user-driven changes are forwarded.
        if (!observableSeekBar.j || fromUser) {
            val listener = observableSeekBar.e
            listener?.invoke(i)
        }
    }

    private fun onObservableTrackingStarted(seekBar: SeekBar?) {}

    private fun onObservableTrackingStopped(seekBar: SeekBar?) {}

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

    private fun onControlsTrackingStarted(seekBar: SeekBar?) {
        AbsPlayerControlsFragment.onSeekStarted(target as AbsPlayerControlsFragment)
    }

    private fun onControlsTrackingStopped(seekBar: SeekBar?) {
        val abstractPlayerControlsFragment = target as AbsPlayerControlsFragment
        // With no bar this seeks to 0. The seek happens only on release, because changes during
        // the drag only update the views.
        val progress = seekBar?.progress ?: 0
        abstractPlayerControlsFragment.isSeeking = false
        PlaybackController.seekTo(progress)
        abstractPlayerControlsFragment.progressHelper.start()
    }
}
