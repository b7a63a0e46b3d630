/*
 * Base for a MediaPlayer-driven player that handles audio focus, a broadcast receiver and
 * data-source setup, leaving pause and the rest of PlayerControl to subclasses. start() asks for
 * focus and registers the receiver once, and unregisterPlaybackReceiver() undoes that
 * registration. setSource() resets a player, picks a local or loaded source, and hands it to
 * prepare(), which reports readiness through the callback.
 */
package app.player.audio

import android.content.Context
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaPlayer.OnErrorListener
import android.media.PlaybackParams
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.media.AudioAttributesCompat
import app.async.SourceLoader
import app.dispatch2.ModernObserver
import app.dispatch2.TrafficInterceptor
import attributes.Observer
import com.rennolix.mp4mp3.videodownloader.R
import androidx.core.content.ContextCompat
import executors.ExecutorProvider
import focus.FocusHelper
import handlers.ErrorCallback
import helpers.CollectionUtils2
import listeners.SourceCallback
import observers.CallbackObserver
import playback.PlayerControl
import reactive.TaskScheduler
import schedulers.SchedulerPool
import strings.StringDecoder
import ui.style.PreferenceUtils

/**
 * The same instance is installed as the completion and error listener on every player passed to
 * setSource.
 */
abstract class AudioFocusPlayer(val context: Context) : PlayerControl, OnErrorListener, OnCompletionListener {
    val audioManager: AudioManager? = ContextCompat.getSystemService(context, AudioManager::class.java)
    /**
     * Registered at most once at a time; receiverRegistered tracks whether it is currently
     * registered.
     */
    val playbackReceiver = ServiceStartReceiver()
    val playbackFilter = IntentFilter(StringDecoder.decode(-242267698170996L, StringDecoder.table))
    /**
     * Guards both registration and unregistration, since Android throws when unregistering a
     * receiver that is not registered.
     */
    var receiverRegistered = false
    var focusGranted = false
    /**
     * Built from a focus listener bound to this player, a main-looper Handler for its callbacks,
     * music-type attributes from the SDK-specific builder (API 26+ or older) and false.
     */
    val focusRequest = TrafficInterceptor(
        AudioFocusListener(this), Handler(Looper.getMainLooper()), AudioAttributesCompat(
            (if (Build.VERSION.SDK_INT >= 26) ModernObserver(2) else Observer(2)).let {
                // content type 2: music
                (it.builder as AudioAttributes.Builder).setContentType(2)
                it.build()
            }
        ), false
    )

    /**
     * Acquire audio focus and register the ServiceStartReceiver
     **/
    override fun start() = true.also {
        (FocusHelper.requestAudioFocus(audioManager!!, focusRequest) == 1).also {
            // A request result other than 1 only shows the denial toast; start() still returns
            // true and goes on to register the receiver.
            if (!it) CollectionUtils2.toast(R.string.audio_focus_denied, context, 0)
        }
        if (!receiverRegistered) {
            // Flag 2 is ContextCompat.RECEIVER_EXPORTED.
            ContextCompat.registerReceiver(context, playbackReceiver, playbackFilter, 2)
            receiverRegistered = true
        }
    }

    /**
     * Set the data source (either local or online stream) and asynchronously prepare the player.
     **/
    fun setSource(videoUrl: String, player: MediaPlayer, file: String, body: (Boolean) -> Unit) {
        // Resetting returns the player to the idle state, the only state in which setDataSource is
        // accepted.
        player.reset()
        try {
            // An empty URL, or one with the decoded suffix, means playing the given file instead
            // of loading a source from the URL.
            if (TextUtils.isEmpty(videoUrl) || videoUrl.endsWith(StringDecoder.decode(-242576935816308L, StringDecoder.table))) {
                // Files with the decoded prefix are parsed as a Uri and resolved through the
                // context; any other value is passed as a plain path.
                if (file.startsWith(StringDecoder.decode(-242783094246516L, StringDecoder.table))) {
                    player.setDataSource(context, Uri.parse(file))
                    prepare(player, body)
                }
                else {
                    player.setDataSource(file)
                    prepare(player, body)
                }
            }
            else {
                // The loaded result is delivered on the provided scheduler to SourceCallback,
                // which gets this player, the MediaPlayer and the callback.
                SourceLoader.load(StringDecoder.decode(-242585525750900L, StringDecoder.table) + videoUrl, false).subscribeOn(SchedulerPool.background)
                    .observeOn(ExecutorProvider.provide() as TaskScheduler).subscribe(
                        CallbackObserver(SourceCallback(20, player, this, body), ErrorCallback(17))
                    )
            }
        }
        catch (e: Exception) {
            // Any synchronous failure, such as a bad path, reports false; later asynchronous
            // failures are left to ErrorCallback and the error listener.
            body(false)
            e.printStackTrace()
        }
        // Set on every call, including after a caught exception, because reset() clears earlier
        // listeners.
        player.setOnCompletionListener(this)
        player.setOnErrorListener(this)
    }

    fun unregisterPlaybackReceiver() {
        if (receiverRegistered) {
            context.unregisterReceiver(playbackReceiver)
            receiverRegistered = false
        }
    }

    /**
     * Pauses the player */
    abstract override fun pause(): Boolean

    companion object {
        /**
         * Attributes and playback params are applied before prepareAsync so that they hold for the
         * prepared stream.
         */
        fun prepare(player: MediaPlayer, body: (Boolean) -> Unit) {
            player.setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            )
            // PlaybackParams exist only from API 23; older devices play at normal speed and pitch.
            if (Build.VERSION.SDK_INT >= 23) {
                // Both values default to 1.0f, so with no stored preferences a track plays
                // unchanged.
                player.setPlaybackParams(PlaybackParams().setSpeed(PreferenceUtils.preferences.getFloat("playback_speed", 1.0f))
                        .setPitch(PreferenceUtils.preferences.getFloat("playback_pitch", 1.0f)))
            }
            // body(true) runs only once preparation finishes; preparation errors go to the
            // OnErrorListener instead.
            player.setOnPreparedListener { body(true) }
            player.prepareAsync()
        }
    }
}
