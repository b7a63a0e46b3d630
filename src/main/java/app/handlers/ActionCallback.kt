/*
 * Serves as one adapter for many unrelated callback and functional interfaces, and each instance
 * carries a target object and an integer kind. Every callback casts target to the type that
 * callback needs, so an instance only works for the callbacks that match what it was built with,
 * and any other call throws ClassCastException. Kind picks between two branches in onValueChanged
 * and in then. The predicate methods forward test to the target and build and, or and negate
 * compositions through the matching helper objects.
 */
package app.handlers

import app.callback.ResultCallback
import app.component.ComponentHolder
import app.config.AppContainer
import app.consumer.ConsumerCallback
import app.coroutines.CoroutineBuilders
import ai.ReviewListener
import app.crashlytics.session.BitrateComparator
import app.crashlytics.session.SessionEvents
import app.function.BiPredicates
import app.function.DoublePredicates
import app.function.IntPredicates
import app.function.LongPredicates
import app.function.ObjPredicates
import app.image.ThemedImageTarget
import app.input.ClipDescriptionProvider
import app.lifecycle.ScopeProvider
import app.musicplayer.media.SaveTagsAction
import app.palette.ColorCallback
import app.palette.ColorScheme
import app.provider.ValueCallback
import app.provider.ValueProvider
import app.ui3.RateHelper as ReviewHolder
import app.reports.CrashReport
import app.request.RequestSpec
import app.result.ParcelableIntentHolder
import app.result.ResultListener
import app.settings.HeaderUtils
import app.tasks.TaskBuilder
import app.view.ContentDelivery
import app.view.ContentInfoBuilder
import app.view.ContentInfoBuilderApi31
import app.view.ContentInfoCompatBuilder
import app.widget.ConnectionHandler
import app.wrap.Wrapper
import code.neon.app.musicplayer.activities.tageditor.TagEditorActivity
import code.neon.app.musicplayer.fragments.settings.AbsSettingsFragment
import code.neon.app.musicplayer.fragments.settings.ImageSettingFragment
import code.neon.app.musicplayer.fragments.settings.NotificationSettingsFragment
import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.preference.Preference
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import org.apache.commons.lang3.function.FailableBiPredicate
import org.apache.commons.lang3.function.FailableCallable
import org.apache.commons.lang3.function.FailableDoublePredicate
import org.apache.commons.lang3.function.FailableIntPredicate
import org.apache.commons.lang3.function.FailableLongPredicate
import org.apache.commons.lang3.function.FailablePredicate
import org.apache.commons.lang3.function.FailableSupplier

class ActionCallback : ValueCallback, ConsumerCallback, RequestSpec, OnCompleteListener<Any?>, ResultCallback, ResultListener, ColorCallback, Continuation<Any?, Any?>, FailableSupplier<Any?, Throwable>, FailableBiPredicate<Any?, Any?, Throwable>, FailableDoublePredicate<Throwable>, FailableIntPredicate<Throwable>, FailableLongPredicate<Throwable>, FailablePredicate<Any?, Throwable> {
    // Selects the behaviour of the callbacks that are shared by several uses of this class.
    @JvmField
    val kind: Int
    /**
     * Holds the object the callbacks act on, such as a TextView, Preference, latch or predicate; a
     * constructor sets it once and nothing replaces it.
     */
    @JvmField
    val target: Any?
    constructor(fragment: ImageSettingFragment, preference: Preference) {
        // The fragment is not stored; kind 2 routes onValueChanged to updating the summary of the
        // given preference.
        this.kind = 2
        this.target = preference
    }
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }
    /**
     * Registers the subscriber in the firebase container's config cache, builds a task from the
     * config owner, and runs a ReviewListener on the config's store executor once that task
     * succeeds.
     */
    override fun onAvailable(provider: ValueProvider) {
        val subscriber = target as Subscriber
        val config =
            ((provider.get() as ComponentHolder) as AppContainer).getInstance("firebase").config
        (config.cache as MutableSet<Any?>).add(subscriber)
        val task = ((config.owner as TaskBuilder)).build()
        task.addOnSuccessListener(
            config.store as Executor,
            ReviewListener(9, config, task, subscriber)
        )
        Log.isLoggable("FirebaseCrashlytics", 3)
    }
    override fun accept(value: Any?) {
        val textView = this.target as TextView
        textView.setText(value as SpannableStringBuilder?)
        // Without LinkMovementMethod, clickable spans in the text would not react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance())
        textView.setVisibility(View.VISIBLE)
    }
    override fun and(predicate: FailableBiPredicate<Any?, Any?, Throwable>): FailableBiPredicate<Any?, Any?, Throwable> {
        return BiPredicates.and(this, predicate)
    }
    /**
     * Encodes the event to a string with the SessionEvents encoder and returns its UTF-8 bytes; a
     * value that is not a BitrateComparator makes the cast throw.
     */
    override fun apply(value: Any?): Any? {
        val event = value as BitrateComparator
        val s = SessionEvents.encoder.encode(event)
        val bytes = s.toByteArray(Charsets.UTF_8)
        return bytes
    }
    override fun onValueChanged(preference: Preference, value: Any?) {
        // Kind 2 writes the new value into the target preference's summary; every other kind
        // treats the value as a Boolean for the classic notification switch.
        when (this.kind) {
            2 -> {
                val targetPreference = this.target as Preference
                AbsSettingsFragment.setSummary(targetPreference, value)
            }
            else -> {
                val notificationSettingsFragment = this.target as NotificationSettingsFragment
                val boolean = value as Boolean
                val prefs: SharedPreferences? = HeaderUtils.sharedPreferences
                // Throws NullPointerException if HeaderUtils.sharedPreferences has not been set
                // before the switch changes.
                val editor = prefs!!.edit()
                editor.putBoolean("classic_notification", boolean)
                // apply updates the in-memory preferences at once and writes to disk later, so
                // code that reads the preferences right afterwards already sees the new flag.
                editor.apply()
                notificationSettingsFragment.updateNotification()
            }
        }
    }
    override fun onResult(result: Any?) {
        val activity = this.target as TagEditorActivity
        val activityResult = result as ParcelableIntentHolder
        // -1 is Activity.RESULT_OK; on any other result code nothing is copied or saved.
        if (activityResult.resultCode == -1) {
            val list = activity.getTargetUris()
            val files = activity.tempFiles
            // Copying pairs temp file i with target URI i, so it only runs when both lists have
            // the same length; with 3 files and 2 URIs nothing is copied, yet the save below still
            // starts.
            if (files.size == list.size) {
                for (i in files.indices) {
                    val stream: OutputStream =
                        activity.contentResolver.openOutputStream(list[i] as Uri) ?: continue
                    stream.use { out ->
                        FileInputStream(files[i] as File).use { input ->
                            input.copyTo(out)
                        }
                    }
                }
            }
            // Starts SaveTagsAction in the activity's lifecycle scope once the copies are done, so
            // the work is tied to that lifecycle.
            CoroutineBuilders.launch(
                ScopeProvider.getLifecycleScope(activity),
                null,
                null,
                SaveTagsAction(activity, null),
                3
            )
        }
    }
    /**
     * Turns the wrapped input content into a ContentInfo and hands it to the target view. It
     * returns false if the permission request fails, and otherwise true only when
     * performReceiveContent returns null.
     */
    fun commitContent(inputContentInfo: Wrapper<*>, flags: Int, options: Bundle?): Boolean {
        val view = target as ConnectionHandler?
        val sdkInt = Build.VERSION.SDK_INT
        var extras = options
        // Flag 1 asks for read permission on the content before it is handed on.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            // A failed permission request aborts with false before any content is delivered; below
            // API 25 the flag is ignored and no request is made.
            try {
                (inputContentInfo.delegate as ClipDescriptionProvider).requestPermission()
            } catch (e: Exception) {
                return false
            }
            val parcelable = (inputContentInfo.delegate as ClipDescriptionProvider).unwrap() as Parcelable
            // The caller's bundle is copied rather than changed, and a new one is made when none
            // was passed.
            if (extras == null) {
                extras = Bundle()
            } else {
                extras = Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        // When flag 1 is not handled, extras stays the caller's options and may be null.
        val provider = inputContentInfo.delegate as ClipDescriptionProvider
        val data = ClipData(
            provider.getDescription(),
            ClipData.Item(provider.getContentUri())
        )
        val builder: ContentInfoBuilder
        // API 31 and above get ContentInfoBuilderApi31, older versions ContentInfoCompatBuilder;
        // both receive the same clip and source 2.
        if (sdkInt >= 31) {
            builder = ContentInfoBuilderApi31(data, 2)
        } else {
            builder = ContentInfoCompatBuilder()
            builder.clip = data
            builder.source = 2
        }
        builder.setLinkUri(provider.getLinkUri())
        builder.setExtras(extras)
        val contentInfo = builder.build()
        return ContentDelivery.performReceiveContent(view, contentInfo) == null
    }
    override fun onColorsReady(scheme: ColorScheme) {
        val imageTarget = this.target as ThemedImageTarget<*>
        imageTarget.applyColors(scheme)
    }
    /**
     * Runs the target callable and returns its result; any exception it throws reaches the caller.
     */
    override fun get(): Any? {
        return (this.target as FailableCallable<*, *>).call()
    }
    override fun negateBi(): FailableBiPredicate<Any?, Any?, Throwable> {
        return BiPredicates.negate(this)
    }
    /**
     * Stores the current time under the remind-interval key in the private rate preferences
     * whenever the task completes, on success or failure.
     */
    override fun onComplete(task: Task<Any?>) {
        val editor = ((this.target as ReviewHolder).context as Context).getSharedPreferences(
            "android_rate_pref_file",
            0
        ).edit()
        editor.remove("android_rate_remind_interval")
        // The stored value is milliseconds since the epoch, as Date.getTime returns it.
        editor.putLong("android_rate_remind_interval", Date().getTime())
        editor.apply()
    }
    override fun or(predicate: FailableBiPredicate<Any?, Any?, Throwable>): FailableBiPredicate<Any?, Any?, Throwable> {
        return BiPredicates.or(this, predicate)
    }
    /**
     * Each test overload forwards to the target cast as the matching Failable predicate type,
     * through the helper for that type.
     */
    override fun test(d: Double): Boolean {
        return DoublePredicates.test(this.target as FailableDoublePredicate<Throwable>, d)
    }
    override fun then(task: Task<Any?>): Any? {
        // Kind 10 handles a crash report task and returns a Boolean; every other kind treats
        // target as a CountDownLatch.
        when (this.kind) {
            10 -> {
                // True once the task succeeded, whether or not the report file could be deleted.
                val succeeded: Boolean
                if (task.isSuccessful()) {
                    val crashReport = task.result as CrashReport
                    crashReport.reportId
                    Log.isLoggable("FirebaseCrashlytics", 3)
                    val file = crashReport.file
                    // The report file is deleted only after a successful task; if delete returns
                    // false, the file stays on disk.
                    val deleted = file.delete()
                    succeeded = true
                    if (deleted) {
                        file.path
                        Log.isLoggable("FirebaseCrashlytics", 3)
                    } else {
                        file.path
                    }
                } else {
                    // A failed task deletes nothing and yields false.
                    task.exception
                    succeeded = false
                }
                return succeeded
            }
            else -> {
                (this.target as CountDownLatch).countDown()
                return null
            }
        }
    }
    /**
     * Returns a composition from DoublePredicates with this instance as the first operand.
     */
    override fun and(predicate: FailableDoublePredicate<Throwable>): FailableDoublePredicate<Throwable> {
        return DoublePredicates.and(this, predicate)
    }
    override fun negateDouble(): FailableDoublePredicate<Throwable> {
        return DoublePredicates.negate(this)
    }
    override fun or(predicate: FailableDoublePredicate<Throwable>): FailableDoublePredicate<Throwable> {
        return DoublePredicates.or(this, predicate)
    }
    override fun test(i: Int): Boolean {
        return IntPredicates.test(this.target as FailableIntPredicate<Throwable>, i)
    }
    override fun and(predicate: FailableIntPredicate<Throwable>): FailableIntPredicate<Throwable> {
        return IntPredicates.and(this, predicate)
    }
    override fun negateInt(): FailableIntPredicate<Throwable> {
        return IntPredicates.negate(this)
    }
    override fun or(predicate: FailableIntPredicate<Throwable>): FailableIntPredicate<Throwable> {
        return IntPredicates.or(this, predicate)
    }
    override fun test(l: Long): Boolean {
        return LongPredicates.test(this.target as FailableLongPredicate<Throwable>, l)
    }
    override fun and(predicate: FailableLongPredicate<Throwable>): FailableLongPredicate<Throwable> {
        return LongPredicates.and(this, predicate)
    }
    override fun negateLong(): FailableLongPredicate<Throwable> {
        return LongPredicates.negate(this)
    }
    override fun or(predicate: FailableLongPredicate<Throwable>): FailableLongPredicate<Throwable> {
        return LongPredicates.or(this, predicate)
    }
    override fun test(value: Any?): Boolean {
        return ObjPredicates.test(this.target as FailablePredicate<Any?, Throwable>, value)
    }
    override fun and(predicate: FailablePredicate<Any?, Throwable>): FailablePredicate<Any?, Throwable> {
        return ObjPredicates.and(this, predicate)
    }
    override fun negate(): FailablePredicate<Any?, Throwable> {
        return ObjPredicates.negate(this)
    }
    override fun or(predicate: FailablePredicate<Any?, Throwable>): FailablePredicate<Any?, Throwable> {
        return ObjPredicates.or(this, predicate)
    }
    /**
     * The two-argument test forwards both values, in order, to the target bi-predicate.
     */
    override fun test(first: Any?, second: Any?): Boolean {
        return BiPredicates.test(this.target as FailableBiPredicate<Any?, Any?, Throwable>, first, second)
    }
}
