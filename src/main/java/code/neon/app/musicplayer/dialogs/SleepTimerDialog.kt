package code.neon.app.musicplayer.dialogs

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.ui.listeners.SeekBarChangeListener
import code.neon.app.musicplayer.service.MusicService
import com.rennolix.mp4mp3.videodownloader.R
import strings.StringDecoder
import ui.style.EdgeToEdgeSupport

/**
 * Picks how many minutes the music plays on (1 to 120, the last value chosen first); setting the
 * timer has the alarm manager send the service its pause action when they have passed.
 */
class SleepTimerDialog : DialogFragment() {
    /** The minutes chosen; [SeekBarChangeListener] kind 3 sets it as the bar moves. */
    @JvmField
    var timerValue = 0

    private var timerDisplay: TextView? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_sleep_timer, null)
        timerDisplay = view.findViewById(R.id.timerDisplay)
        timerValue = EdgeToEdgeSupport.sharedPreferences.getInt("last_sleep_timer_value", 30)
        val seekBar = view.findViewById<SeekBar>(R.id.seekBar)!!
        seekBar.progress = timerValue
        seekBar.setOnSeekBarChangeListener(SeekBarChangeListener(this, 3))
        onTimerValueChanged()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.action_sleep_timer)
            .setView(view)
            .setPositiveButton(android.R.string.ok) { _, _ -> setTimer(requireContext(), timerValue) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    /** Shows the minutes chosen. */
    fun onTimerValueChanged() {
        timerDisplay?.text = timerValue.toString()
    }

    companion object {
        /** Has the service paused [minutes] minutes from now. */
        @JvmStatic
        fun setTimer(context: Context, minutes: Int) {
            val intent = Intent(context, MusicService::class.java)
                .setAction(StringDecoder.decode(-255436067900532L, StringDecoder.keys))
            val pending = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            val alarms = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarms.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + minutes * 60_000L, pending)
            Toast.makeText(context, context.getString(R.string.sleep_timer_set, minutes), Toast.LENGTH_SHORT).show()
        }
    }
}
