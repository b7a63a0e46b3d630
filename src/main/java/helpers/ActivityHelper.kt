package helpers

import android.content.Intent
import android.media.audiofx.AudioEffect
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.backup.PlaybackController
import code.neon.app.musicplayer.dialogs.SleepTimerDialog
import com.rennolix.mp4mp3.videodownloader.R

/** Opens the music player's sound tools from its screens. */
object ActivityHelper {
    /** Opens the system's equalizer for the music service's audio session; says so when the device has none. */
    @JvmStatic
    fun showEqualizer(activity: FragmentActivity) {
        val intent = Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL)
            .putExtra(AudioEffect.EXTRA_AUDIO_SESSION, PlaybackController.musicService?.audioSessionId() ?: 0)
            .putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MUSIC)
        if (intent.resolveActivity(activity.packageManager) == null) {
            Toast.makeText(activity, R.string.no_equalizer, Toast.LENGTH_SHORT).show()
        } else {
            activity.startActivity(intent)
        }
    }

    /** Shows the sleep timer's dialog. */
    @JvmStatic
    fun showSleepTimer(activity: FragmentActivity) {
        SleepTimerDialog().show(activity.supportFragmentManager, "SLEEP_TIMER")
    }
}
