package code.neon.app.musicplayer.fragments.base

import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.backup.PlaybackController
import com.rennolix.mp4mp3.videodownloader.R

/**
 * Base of the now-playing screens' playback controls: while the screen shows, the song's progress
 * goes to its progress bar and time texts each second, except while the user drags the bar.
 */
open class AbsPlayerControlsFragment : Fragment() {
    /** Set while the user drags the progress bar. */
    @JvmField
    var isSeeking = false

    /** Reads the music service's progress each second and shows it. */
    @JvmField
    val progressHelper = ProgressTicker {
        updateProgressViews(PlaybackController.musicService?.songProgressMillis() ?: 0, PlaybackController.songDurationMillis())
    }

    /** Shows [progress] of [total] milliseconds on the screen's bar and time texts. */
    open fun updateProgressViews(progress: Int, total: Int) {
        val root = view ?: return
        root.findViewById<SeekBar>(R.id.progressSlider)?.apply {
            max = total
            this.progress = progress
        }
        root.findViewById<TextView>(R.id.songCurrentProgress)?.text = DateUtils.formatElapsedTime(progress / 1000L)
        root.findViewById<TextView>(R.id.songTotalTime)?.text = DateUtils.formatElapsedTime(total / 1000L)
    }

    override fun onResume() {
        super.onResume()
        progressHelper.start()
    }

    override fun onPause() {
        progressHelper.stop()
        super.onPause()
    }

    /** Runs [tick] on the main thread each second between [start] and [stop]. */
    class ProgressTicker(private val tick: () -> Unit) : Runnable {
        private val handler = Handler(Looper.getMainLooper())

        fun start() {
            handler.removeCallbacks(this)
            handler.post(this)
        }

        fun stop() = handler.removeCallbacks(this)

        override fun run() {
            tick()
            handler.postDelayed(this, 1000L)
        }
    }

    companion object {
        /** The user started dragging the bar: progress updates wait until the seek. */
        @JvmStatic
        fun onSeekStarted(fragment: AbsPlayerControlsFragment) {
            fragment.isSeeking = true
            fragment.progressHelper.stop()
        }
    }
}
