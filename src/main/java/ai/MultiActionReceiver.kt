/*
 * A single broadcast receiver runs one of several behaviours, chosen by the integer kind fixed at
 * construction, on the object stored in target. Kind 1 dismisses a dialog when the screen turns
 * off, 2 reloads content, 3 reapplies day/night mode, 4 turns action strings into
 * playback-controller commands and then posts an event, 6 forwards media actions to a weakly held
 * handler, and 7 loads one of two URLs into the activity's player view. Every action string is
 * decoded with StringDecoder on each receive. A kind with no branch, such as 5, does nothing.
 */
package ai

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import com.rennolix.mp4mp3.app.PlayerActivityPlayerView
import com.rennolix.mp4mp3.app.VideoPlayerActivity
import android.app.Dialog as OverlayDialog
import app.ui3.Reloadable as ContentLoader
import androidx.appcompat.app.AppCompatDelegate as BackgroundWorker
import java.lang.ref.WeakReference
import app.core.PlaybackController
import app.core.PlaybackEvent
import com.rennolix.player.PlayerService
import nr.StringDecoder
import app.player.speed.SeekUtils
import app.ui3.AppUtils2
import android.support.v4.media.session.MediaSessionCompat.Callback as MediaActionHandler

class MultiActionReceiver : BroadcastReceiver {
    /**
     * Picks the branch in onReceive, and being a val it cannot change after construction.
     */
    val kind: Int
    /**
     * Each branch casts target to the type it expects without a check, so a kind paired with the
     * wrong object throws ClassCastException when that branch runs.
     */
    var target: Any?

    constructor(target: Any?, kind: Int) { this.kind = kind; this.target = target }
    constructor(kind: Int) { this.kind = kind; this.target = null }
    /**
     * The handler is held through a WeakReference so this receiver does not keep it reachable, and
     * branch 6 does nothing once it has been collected.
     */
    constructor(handler: MediaActionHandler) { this.kind = 6; this.target = WeakReference(handler) }
    constructor(activity: VideoPlayerActivity) { this.kind = 7; this.target = activity }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            1 -> {
                val action = "android.intent.action.SCREEN_OFF"
                // Only the screen-off action dismisses the dialog, and any other action is
                // ignored.
                if (action.equals(intent!!.action)) (target as OverlayDialog).dismiss()
            }
            2 -> (target as ContentLoader).reload()
            3 -> (target as BackgroundWorker).applyDayNight()
            4 -> {
                val vp = target as PlaybackController
                // This cast runs before the null-intent check, so it happens on every kind-4
                // broadcast.
                val service = vp.service as PlayerService
                val keys = StringDecoder.keys
                // A missing intent or action skips both the command dispatch and the event post
                // below.
                if (intent == null || intent.action == null) {} else {
                    when (intent.action!!) {
                        StringDecoder.decode(-2214070003895412L, keys) -> vp.togglePlayback()
                        StringDecoder.decode(-2213730701479028L, keys) -> vp.playNext()
                        StringDecoder.decode(-2215672026696820L, keys) -> vp.playPrevious()
                        StringDecoder.decode(-2214697069120628L, keys) -> vp.stop()
                        StringDecoder.decode(-2215946904603764L, keys) -> vp.toggleRepeat()
                        StringDecoder.decode(-2214362061671540L, keys) -> vp.closePlayer()
                        StringDecoder.decode(-2216256142249076L, keys) -> {
                            // Re-apply the app locale to the service resources
                            val locale = AppUtils2.getAppLocale(service)
                            // updateConfiguration changes the service's own Resources in place, so
                            // later string lookups in the service use the new locale.
                            val res: Resources = service.resources
                            val dm: DisplayMetrics = res.displayMetrics
                            val conf: Configuration = res.configuration
                            conf.setLocale(locale)
                            res.updateConfiguration(conf, dm)
                        }
                        StringDecoder.decode(-2215341314215028L, keys) -> {
                            // The step is added to the current position: with a 10000 ms step at
                            // 30000 ms, the target is 40000 ms, and updateProgress then refreshes
                            // the progress display.
                            val value = SeekUtils.seekStepMs(vp)
                            vp.seekTo(vp.player.currentPosition + value)
                            vp.updateProgress()
                        }
                        StringDecoder.decode(-2215014896700532L, keys) -> {
                            // The negated step moves backwards, so 30000 ms with a 10000 ms step
                            // gives 20000 ms, and no clamp is applied here.
                            val value = -SeekUtils.seekStepMs(vp)
                            vp.seekTo(vp.player.currentPosition + value)
                            vp.updateProgress()
                        }
                        StringDecoder.decode(-2213881025334388L, keys) -> {
                            // Shutdown is skipped only when the intent's flags are exactly 0x10,
                            // and any other flag value shuts the service down.
                            if (intent.flags != 0x10) service.shutdown()
                        }
                    }
                    // The event is posted for every non-null action after its command runs,
                    // including actions that match no case.
                    vp.events.post(PlaybackEvent(0, intent))
                }
            }
            6 -> {
                val keys = StringDecoder.keys
                val act = intent!!.action
                // get() returns null once the handler is collected, which is why the cast is to a
                // nullable type.
                val handler = (target as WeakReference<*>).get() as MediaActionHandler?
                if (handler != null && act != null) {
                    when (act) {
                        StringDecoder.decode(-14673086188660L, keys) -> handler.onPause()
                        StringDecoder.decode(-15562144418932L, keys) -> handler.onStop()
                        StringDecoder.decode(-15106877885556L, keys) -> handler.onFastForward()
                        StringDecoder.decode(-14879244618868L, keys) -> handler.onRewind()
                        StringDecoder.decode(-14436862987380L, keys) -> handler.onPlay()
                        StringDecoder.decode(-14204934753396L, keys) -> handler.onSkipToNext()
                        StringDecoder.decode(-15351691021428L, keys) -> handler.onSkipToPrevious()
                    }
                }
            }
            7 -> {
                val activity = target as VideoPlayerActivity
                val keys = StringDecoder.keys
                val action = StringDecoder.decode(-1918417340140660L, keys)
                if (action == intent?.action) {
                    val webView = (activity.playerView as PlayerActivityPlayerView).playerView
                    // isPlaying is called on the view itself, so a null playerView throws here
                    // before the null-safe apply blocks are reached.
                    if (webView.isPlaying()) {
                        webView?.apply {
                            loadUrl(StringDecoder.decode(-1830817187171444L, keys))
                            val l = listener
                            l?.onRefresh()
                        }
                    } else {
                        webView?.apply {
                            loadUrl(StringDecoder.decode(-1831031935536244L, keys))
                            val l = listener
                            l?.onRefresh()
                        }
                    }
                }
            }
        }
    }
}
