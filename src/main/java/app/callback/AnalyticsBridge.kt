/*
 * Bridges analytics callbacks, clip data and volume watching through three untyped fields whose
 * meaning depends on which constructor built the instance. Each method casts those fields to the
 * one type its own role needs, so a method works only on an instance from the matching
 * constructor. For logging, logAppEvent stores a one-count latch in pendingValue, forwards the
 * bundle to the MultiDelegate and waits briefly; onEvent releases that latch when the matching
 * event arrives. For volume, registerVolumeListener replaces any earlier VolumeObserver on system
 * settings with a new one.
 */
package app.callback

import android.content.ClipDescription
import android.content.Context
import android.content.ContextWrapper
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import app.analytics.AnalyticsConnector
import app.analytics.ClipSource
import app.anr.ApkUtils
import app.clip.ClipDescriptionProvider
import androidx.core.content.ContextCompat
import app.core.Storage
import app.http.MultiDelegate
import java.io.File
import java.util.HashSet
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

internal class AnalyticsBridge : AnalyticsConnector, ClipSource, ClipDescriptionProvider {
    private val primary: Any
    private val audioManager: Any
    /**
     * Holds, depending on constructor and call in progress, an ApkUtils, the link Uri, the waiting
     * latch or the registered VolumeObserver.
     */
    private var pendingValue: Any? = null

    constructor(context: ContextWrapper) {
        primary = context
        // The !! makes construction throw if no AudioManager is available, instead of failing
        // later in registerVolumeListener.
        audioManager = ContextCompat.getSystemService(context, AudioManager::class.java)!!
    }

    constructor() {
        primary = HashSet<Any>()
        audioManager = Storage()
        pendingValue = ApkUtils()
    }

    constructor(delegate: MultiDelegate) {
        // This plain object serves as the monitor logAppEvent synchronizes on.
        audioManager = Any()
        primary = delegate
    }

    constructor(primary: Uri, audioManager: ClipDescription, pendingValue: Uri?) {
        this.primary = primary
        this.audioManager = audioManager
        this.pendingValue = pendingValue
    }

    companion object {
        // The formatted text is not used further.
        @JvmStatic
        fun formatLog(format: String, vararg args: Any?) {
            // Locale.US keeps digits and decimal separators independent of the device locale.
            String.format(Locale.US, format, *args)
        }
    }

    override fun getValue(): Any? {
        return null
    }

    override fun getContentUri(): Uri {
        return primary as Uri
    }

    override fun reset() {}

    override fun getLinkUri(): Uri? {
        // Null when the Uri constructor was given no link.
        return pendingValue as Uri?
    }

    fun getNativeLibraryFile(context: Context): File {
        (audioManager as Storage).javaClass
        // mapLibraryName adds the platform prefix and suffix, so on Android this becomes
        // libpl_droidsonroids_gif.so.
        val libraryName = System.mapLibraryName("pl_droidsonroids_gif")
        // getDir creates the app-private "lib" directory if needed; mode 0 is private.
        return File(context.getDir("lib", 0), libraryName)
    }

    override fun logAppEvent(bundle: Bundle?) {
        // Serializes callers so only one latch sits in pendingValue at a time.
        synchronized(audioManager) {
            var latch: CountDownLatch
            // Only the verbose level is checked; nothing is written at that level.
            Objects.toString(bundle)
            Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)
            latch = CountDownLatch(1)
            // Published before forwarding so onEvent, triggered through the delegate, can find it.
            pendingValue = latch
            (primary as MultiDelegate).logAppEvent(bundle)
            Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)
            try {
                // Waits at most 500 ms; a timeout just falls through, so the caller is never held
                // longer.
                if (latch.await(500, TimeUnit.MILLISECONDS)) {
                    Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)
                }
            } catch (e: InterruptedException) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null)
            }
            // Cleared so later onEvent calls return early until the next logAppEvent.
            pendingValue = null
        }
    }

    override fun getDescription(): ClipDescription {
        return audioManager as ClipDescription
    }

    fun registerVolumeListener(listener: IntPairCallback) {
        // Posting to the main looper makes onChange run on the main thread.
        val handler = Handler(Looper.getMainLooper())
        (pendingValue as? VolumeObserver)?.let { (primary as Context).contentResolver.unregisterContentObserver(it) }
        pendingValue = VolumeObserver(handler, audioManager as AudioManager, listener)
        (primary as Context).contentResolver.registerContentObserver(Settings.System.CONTENT_URI,
            true, pendingValue as VolumeObserver)
    }

    override fun onEvent(bundle: Bundle?, s: String?) {
        var latch: CountDownLatch?
        latch = pendingValue as CountDownLatch?
        if (latch == null) return
        // Only this event name releases the waiting logAppEvent; other names do nothing.
        if ("_ae" == s) {
            latch.countDown()
            return
        }
    }
}
