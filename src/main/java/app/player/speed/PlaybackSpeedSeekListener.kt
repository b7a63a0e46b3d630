/*
 * Turns user drags of a seek bar into playback speed changes: each user-made progress value is
 * mapped through the curve to a speed, passed to the consumer, and then the dialog is notified.
 */
package app.player.speed

import android.widget.SeekBar
import app.ui.ProgressCurve
import com.rennolix.player.helper.PlaybackParameterDialog
import java.util.function.DoubleConsumer

class PlaybackSpeedSeekListener(
    private val dialog: PlaybackParameterDialog,
    private val speedConsumer: DoubleConsumer,
    private val speedMapper: ProgressCurve
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress set from code is skipped, so it does not feed back into the consumer or the
        // dialog.
        if (fromUser) {
            val newSpeed = speedMapper.scaleAt(progress)
            speedConsumer.accept(newSpeed)
            dialog.onParameterChanged()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }

}
