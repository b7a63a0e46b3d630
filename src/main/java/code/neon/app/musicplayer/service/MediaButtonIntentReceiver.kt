package code.neon.app.musicplayer.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import android.view.KeyEvent
import service.handler.MediaButtonHandler

/**
 * Takes the headset's media button: one, two or three quick presses are counted and handed, as
 * arg1 of message 2, to the handler, which starts the music service's matching action. A wake lock
 * keeps the device awake until the last counted press is handled.
 */
class MediaButtonIntentReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (handleIntent(context, intent) && isOrderedBroadcast) {
            abortBroadcast()
        }
    }

    companion object {
        /** Presses closer together than this count as one multiple press. */
        const val DOUBLE_CLICK = 400L

        @JvmField
        val handler = MediaButtonHandler(Looper.getMainLooper(), 2)

        @JvmField
        var wakeLock: PowerManager.WakeLock? = null

        private var clickCount = 0
        private var lastClickTime = 0L

        /** Counts a press of the play, pause or headset key; false for anything else. */
        @JvmStatic
        fun handleIntent(context: Context, intent: Intent): Boolean {
            if (Intent.ACTION_MEDIA_BUTTON != intent.action) return false
            @Suppress("DEPRECATION")
            val event = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT) ?: return false
            when (event.keyCode) {
                KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {}
                else -> return false
            }
            if (event.action != KeyEvent.ACTION_DOWN || event.repeatCount != 0) return true
            val time = event.eventTime
            clickCount = if (time - lastClickTime < DOUBLE_CLICK) clickCount + 1 else 1
            lastClickTime = time
            handler.removeMessages(2)
            val message = handler.obtainMessage(2, clickCount, 0, context.applicationContext)
            // A third press is handled at once; fewer wait to see whether another follows.
            val delay = if (clickCount < 3) DOUBLE_CLICK else 0L
            if (clickCount >= 3) clickCount = 0
            acquireWakeLock(context, delay)
            handler.sendMessageDelayed(message, delay)
            return true
        }

        private fun acquireWakeLock(context: Context, delay: Long) {
            if (wakeLock == null) {
                val power = context.applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
                wakeLock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "musicplayer:mediabutton").apply {
                    setReferenceCounted(false)
                }
            }
            // Held a little past the delay, and released by the handler once no press is queued.
            wakeLock!!.acquire(delay + 10_000L)
        }
    }
}
