/*
 * Packs many unrelated deferred jobs into one Runnable chosen by a numeric code, so that a target
 * object can be posted to a handler or executor and acted on later. run casts target to the type
 * its code expects and performs one action. These include updating views, saving a queue to
 * SharedPreferences, completing tasks, relaunching an activity, tracking load completion, settling
 * a sheet and sending process pause and stop events. Two longer jobs live in private helpers.
 * deliverResult passes a finished result to success listeners or reports its failure, and loadFont
 * fetches an emoji font and reports to a callback under a lock. A target of the wrong type for its
 * code throws ClassCastException only when run executes.
 */
package app.ui.callbacks

import shared.PendingIntentTask
import shared.PrefsQueue
import shared.ValueHolder

import android.app.Activity
import android.content.SharedPreferences
import android.os.Build
import android.os.Trace
import android.view.View

import androidx.fragment.app.FragmentActivity

import tasks.ResultTask

import code.neon.app.musicplayer.fragments.player.CoverLyricsFragment

import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.g_2

import activitybase.BaseComponentActivity
import activitybase.DrawnExecutor
import activitybase.DrawnReporter

import async.PendingTask
import asyncimpl.TaskImpl

import base.ThemedActivity

import compat.RecreateCallbacks
import compat.RecreateHelper

import emoji.FontMetadataLoader
import emojimeta.MetadataReader

import handlers.TaskCallback

import loading.LoadListener
import loading.LoadStep

import scroll.ScrollHelper

import sidesheet.SettleTracker

import support.SupportHelpers

import toggle.ToggleController

import transition.TransitionCallback
import transition.TransitionUtils

import typeface.TypefaceCompatProvider

import widgets.DeferredAction
import widgets.ScheduledUpdate
import widgets.SelectionState

import work.PendingWork

import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

import dispatch.DeliveryTask

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

import org.apache.commons.lang3.Functions

import lifecycle.AppProcessLifecycle
import lifecycle.LifecycleEvent

/**
 * target is captured once and used on whatever thread ends up running this. code chooses the
 * branch in run.
 */
class TaskRunner(val target: Any, val code: Int) : Runnable {

    /**
     * Does nothing while the task has no result. A non-null value goes to every success listener;
     * otherwise the stored exception goes to notifyFailure.
     */
    private fun deliverResult() {
        val task = target as ResultTask<Any?>
        val result = task.result ?: return
        val value = result.value
        if (value != null) {
            synchronized(task) {
                // The listener list is copied before the loop, so a listener that adds or removes
                // listeners inside onResult does not disturb it. The task's monitor is held across
                // all the calls.
                for (listener in ArrayList(task.successListeners)) {
                    listener.onResult(value)
                }
            }
            return
        }
        task.notifyFailure(result.exception)
    }

    /**
     * When a callback is registered, fetches the font and builds its typeface and metadata. It
     * then calls onLoaded or onFailed under loader.lock and cleans up.
     */
    private fun loadFont() {
        val loader = target as FontMetadataLoader
        synchronized(loader.lock) {
            // With no callback registered, the font is never fetched, nothing is reported and
            // cleanUp is not called.
            if (loader.callback == null) {
                return
            }
        }
        try {
            val fontInfo = loader.fetchFont()
            val resultCode = fontInfo.resultCode
            if (resultCode == 2) {
                synchronized(loader.lock) {}
            }
            // Any non-zero result code, 2 included, ends in the catch block below and so in
            // onFailed.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // The trace sections nest. The outer one covers typeface creation and file mapping,
            // the inner one only the metadata parse, and each is closed in finally even when an
            // exception is thrown.
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
            val repo = try {
                val typeface = TypefaceCompatProvider.impl.createFromFontInfo(loader.context, arrayOf(fontInfo), 0)
                val buffer = SupportHelpers.mapFile(loader.context, fontInfo.uri)
                // A null buffer or typeface becomes an exception, so it is reported through
                // onFailed like any other failure.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                try {
                    ValueHolder(typeface, MetadataReader.read(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock because it may have been cleared since the
            // first check. If it is now null, the result is dropped, but cleanUp still runs.
            synchronized(loader.lock) {
                loader.callback?.onLoaded(repo)
            }
            loader.cleanUp()
        } catch (t: Throwable) {
            synchronized(loader.lock) {
                loader.callback?.onFailed(t)
            }
            loader.cleanUp()
        }
    }
    
    override fun run() {
        when (code) {
            0 -> {
                val r = target as CoverLyricsFragment
                // The lyric views are cleared only while the lyrics binding exists. Both lines are
                // emptied and the layout is hidden.
                if(r.lyricsBinding != null) {
                    r.lyricsLayout().visibility = View.GONE
                    r.firstLyricsText().text = null
                    r.secondLyricsText().text = null
                }
            }
            1 -> {
                val r = (target as MaterialTimePicker).p
                if (r is g_2) r.b()
            }
            2 -> (target as PendingWork).execute()
            3 -> {
                val prefsQueue = target as PrefsQueue
                // The deque's monitor is held while the entries are joined, so other code that
                // locks the same deque cannot change it until the write is done.
                synchronized(prefsQueue.entries as ArrayDeque<*>) {
                    val editor = (prefsQueue.preferences as SharedPreferences).edit()
                    val key = prefsQueue.storageKey as String
                    val builder = StringBuilder()
                    // A separator follows every entry, including the last. For example, entries a
                    // and b with separator ";" give "a;b;", and an empty queue stores an empty
                    // string.
                    for (entry in prefsQueue.entries as ArrayDeque<String>) {
                        builder.append(entry)
                        builder.append(prefsQueue.separator as String)
                    }
                    // commit writes synchronously and blocks this thread until the preferences are
                    // saved.
                    editor.putString(key, builder.toString()).commit()
                }
            }
            4 -> {
                val r = target as PendingIntentTask
                r.intent.action
                // Completes the pending task with a null result.
                r.completion.trySetResult(null)
            }
            5 -> deliverResult()
            6 -> DefaultTimeBar.b(target as DefaultTimeBar)
            7 -> StyledPlayerControlView.a(target as StyledPlayerControlView)
            8 -> (target as FragmentActivity).invalidateMenu()
            9 -> {
                val r = target as DrawnExecutor
                val pending = r.pendingRunnable
                // The pending runnable runs at most once. The field is cleared after it runs, so
                // later runs with a null field do nothing.
                if (pending != null) {
                    pending.run()
                    r.pendingRunnable = null
                }
            }
            10 -> {
                val r = target as BaseComponentActivity
                try {
                    // Two exceptions from back handling are swallowed, matched by their exact
                    // messages: one when state is already saved, one when the fragment host is
                    // gone. Any other exception, or the same types with other messages, is
                    // rethrown.
                    BaseComponentActivity.`access$onBackPressed$s1027565324`(r)
                } catch (e: IllegalStateException) {
                    if (e.message != "Can not perform this action after onSaveInstanceState") {
                        throw e
                    }
                } catch (e: NullPointerException) {
                    if (e.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") {
                        throw e
                    }
                }
            }
            11 -> DrawnReporter.runReport(target as DrawnReporter)
            12 -> {
                val r = target as Activity
                // A finishing activity is never recreated.
                if (!r.isFinishing) {
                    val handler = RecreateHelper.mainHandler
                    val relaunchMethod = RecreateHelper.requestRelaunchMethod
                    val sdk = Build.VERSION.SDK_INT
                    // API 28 and higher use the platform recreate. Older levels try a reflective
                    // path and fall back to recreate when it cannot be used.
                    if (sdk >= 28) r.recreate() else {
                        // The reflective path needs one of the perform-stop methods, and on API 26
                        // and 27 it also needs the relaunch method. Otherwise it goes straight to
                        // the plain recreate.
                        if ((sdk != 26 && sdk != 27 || relaunchMethod != null) && (RecreateHelper.performStop3 != null || RecreateHelper.performStop2 != null)) {
                            try {
                                val token = RecreateHelper.tokenField.get(r)
                                if (token != null) {
                                    val threadToken = RecreateHelper.mainThreadField.get(r)
                                    if (threadToken != null) {
                                        val app = r.application
                                        val callbacks = RecreateCallbacks(r)
                                        // The lifecycle callbacks are registered before the
                                        // relaunch. The follow-up DeliveryTask is posted in
                                        // finally, so it is queued even if the relaunch throws.
                                        app.registerActivityLifecycleCallbacks(callbacks)
                                        handler.post(DeliveryTask(3, callbacks, token))
                                        // API 26 and 27 relaunch through the activity thread instead of recreate()
                                        val relaunchInPlace = if (sdk == 26 || sdk == 27) 1 else 0
                                        try {
                                            if (relaunchInPlace != 0) relaunchMethod!!.invoke(threadToken, token, null, null, 0, false, null, null, false, false) else r.recreate()
                                        } finally {
                                            handler.post(DeliveryTask(4, app, callbacks))
                                        }
                                        return
                                    }
                                }
                            } catch (ignored: Throwable) {}
                        }
                        // Reached when reflection is unavailable, when either token is null, or
                        // when any reflective step throws, since that throwable is swallowed
                        // above.
                        r.recreate()
                    }
                }
            }
            13 -> (target as ScheduledUpdate).update()
            14 -> (target as SelectionState).pendingIndex = -1
            15 -> (target as DeferredAction).perform()
            16 -> {
                val step = target as LoadStep
                val holder = step.holder
                val source = step.source
                val index = step.index
                Objects.toString(source)
                // Each step marks its own index as loaded, and the listener fires only when every
                // recorded entry is true. For example, with {0=true, 1=false}, running step 1
                // fires onAllLoaded. An index not yet recorded cannot hold completion back, and
                // any run after all entries are true fires the listener again.
                val states = holder.entries as HashMap<Int, Boolean>
                states.size
                states[index] = true
                for (loaded in states.values) {
                    if (!loaded) {
                        return
                    }
                }
                (holder.delegate as LoadListener).onAllLoaded()
            }
            17 -> SphericalGLSurfaceView.a(target as SphericalGLSurfaceView)
            18 -> (target as ScrollHelper).scrollTo(0)
            19 -> (target as ToggleController).setActive(true)
            20 -> loadFont()
            21 -> (target as ThemedActivity).recreate()
            // Invokes the function held in the reference if one is set. A null element is skipped.
            22 -> (target as Ref.ObjectRef<Function0<Unit>>).element?.invoke()
            23 -> TransitionUtils.setViewsVisibility(4, target as ArrayList<View>)
            24 -> for (callback in (target as androidx.fragment.app.y_2).n as ArrayList<TransitionCallback>) {
                callback.javaClass
            }
            25 -> DownloadHelper.g(target as DownloadHelper)
            26 -> {
                val holder = target as ValueHolder
                val task = holder.delegate as PendingTask
                (task as TaskImpl).addCompletionListener(TaskCallback(holder, 12))
            }
            27 -> {
                val r = target as SettleTracker
                // Each run either keeps settling toward targetState while the drag helper reports
                // progress, or commits targetState once settling has stopped and the behavior's
                // condition holds. posted is reset first.
                r.posted = false
                val behavior = r.behavior
                val dragHelper = behavior.p
                if (dragHelper != null && dragHelper.continueSettling()) {
                    r.settle(r.targetState)
                } else if (behavior.o == 2) {
                    behavior.setStateInternal(r.targetState)
                }
            }
            // Runs the failable action through commons-lang Functions, which rethrows a checked
            // failure as an unchecked exception.
            28 -> Functions.run(target as Functions.FailableRunnable<Throwable>)
            else -> {
                // Default for every other code. Pause is sent only when no activity is resumed,
                // and stop only when none is started and a pause has been sent. With both counts
                // at 0, ON_PAUSE is sent before ON_STOP; with startedCount at 1, only ON_PAUSE is
                // sent.
                val owner = target as AppProcessLifecycle
                val registry = owner.registry
                if (owner.resumedCount == 0) {
                    owner.pauseSent = true
                    registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE)
                }
                if (owner.startedCount == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(LifecycleEvent.ON_STOP)
                    owner.stopSent = true
                }
            }
        }
    }
}
