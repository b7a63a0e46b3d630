/*
 * A base WebEventListener gives empty bodies, zeros and false for the web and overlay callbacks,
 * so subclasses only implement six abstract hooks. Its companion holds separate static helpers: an
 * update check that ends in a dialog, lenient string formatting, regex extraction, deep-link
 * matching against BaseMatcher.registry, blocking subscription and queue draining for the reactive
 * types, awaiting a Task from a coroutine, playlist export and Bundle building. Mutable companion
 * fields carry state between calls: a cached reflective drawable field, and the update values that
 * checkForUpdate writes and then reads to decide on showUpdateDialog. drainLoop relies on
 * checkTerminated and on the DrainState wip counter.
 */
package app.util4

import ai.AppConfig
import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Message
import android.os.Parcelable
import android.text.TextUtils
import android.util.Size
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.CompoundButton
import androidx.navigation.fragment.NavHostFragment
import app.categories.MediaItemBuilder
import app.jsbridge.WebEventListener
import app.media.mime.MediaTypeError
import app.media2.BaseMatcher
import app.media2.DialogDismissTask
import app.media2.ValueHolder
import app.media3.ExecutorPools
import com.bumptech.glide.Priority
import dialogs.AlertBuilder
import app.state2.ControllerImpl
import app.ui.StoreLinkClickListener
import app.ui3.AppContext
import app.ui3.AppUtils
import app.ui3.StringResources
import androidx.fragment.app.FragmentActivity as LoadState
import code.neon.app.musicplayer.db.PlaylistWithSongs
import code.neon.app.musicplayer.db.toSongs
import com.afollestad.materialdialogs.color.view.ObservableSeekBar
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.google.android.gms.tasks.Task
import com.rennolix.mp4mp3.videodownloader.R
import disposables.Disposable
import functions.Action
import functions.Consumer
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern
import kotlinx.coroutines.suspendCancellableCoroutine
import app.media4.MediaFile
import notification.NotificationLite
import observers.BlockingObserver
import observers.CallbackObserver
import observers.DrainState
import org.koin.core.parameter.ParametersHolder as MutableListHolder
import java.util.Queue as PollableQueue
import reactive.Event
import reactive.ObservableSource
import sinks.EventSink
import strings.StringDecoder
import app.parser.JsonParser as UrlUtils
import androidx.core.widget.CompoundButtonCompat as CompoundButtonApi23

/**
 * Every non-abstract callback here does nothing; the Boolean ones return false and the size and
 * limit getters return 0, whatever argument they get.
 */
abstract class ErrorLogger : WebEventListener {
	abstract fun onLoadFailed(error: Throwable?)
	abstract fun onEventReceived(event: AppConfig?)
	abstract fun onItemSelected(position: Int)
	abstract fun onRangeChanged(newRange: Int, maxRange: Int)
	abstract fun canHandleView(anchor: View?): Boolean
	abstract fun onViewDragged(anchor: View?, progress: Float, offset: Float)
	override fun onHostDestroyed() {}

	open fun getOverlayHeight(availableHeight: Int): Int {
		return 0
	}

	open fun getOverlayWidth(availableWidth: Int): Int {
		return 0
	}

	open fun getDefaultLimit(): Int {
		return 0
	}

	open fun getDefaultOffset(): Int {
		return 0
	}

	override fun createWindow(isUserGesture: Boolean, resultMsg: Message?): Boolean {
		return false
	}

	override fun onPageFinished(view: WebView?, url: String?) {}

	override fun onHistoryUpdated(view: WebView?, url: String?, isReload: Boolean) {}

	override fun onCloseWindow(window: WebView?) {}

	override fun reset() {}

	override fun onProgressChanged(view: WebView?, newProgress: Int) {}

	override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {}

	override fun onTitleChanged(message: String?) {}

	override fun onJsPrompt(
		view: WebView?,
		url: String?,
		message: String?,
		defaultValue: String?,
		result: JsPromptResult?
	): Boolean {
		return false
	}

	override fun onReceivedTitle(view: WebView?, title: String?) {}

	override fun onShowFileChooser(
		callback: ValueCallback<*>?,
		params: WebChromeClient.FileChooserParams?
	): Boolean {
		return false
	}

	override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) {}

	override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
		return false
	}

	override fun onHideCustomView() {}

	override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {}

	/**
	 * The fields below are process-wide and are read and written without synchronization.
	 */
	companion object {
		/** The size lookup of the service that a page's formats came from. */
		@JvmStatic
		fun forService(serviceId: String?) = app.media2.FormatSizeLoader(serviceId)

		/**
		 * Cached reflective handle to the compound button's drawable field.
		 */
		@JvmField
		var buttonDrawableField: Field? = null

		/**
		 * Whether the lookup of [buttonDrawableField] has already been attempted.
		 */
		@JvmField
		var buttonDrawableFieldResolved = false

		/**
		 * Written by checkForUpdate and compared there with a fixed value to decide whether the
		 * dialog is shown.
		 */
		@JvmField
		var latestVersionName: String? = null

		/**
		 * True when a fixed string ends with the stored preference value; it makes the update
		 * dialog non-cancelable.
		 */
		@JvmField
		var forceUpdate = false

		/**
		 * Keeps its previous value, 0 at first, when the stored text is not an integer.
		 */
		@JvmField
		var minSupportedVersion = 0

		/**
		 * The cast throws if the fragment_container slot holds no NavHostFragment, including when
		 * it is empty.
		 */
		@JvmStatic
		fun getNavHostController(supportFragmentAc: LoadState): androidx.navigation.NavController {
			return (supportFragmentAc.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
				.navController
		}

		/**
		 * Use this method to get the Button background drawable.
		 */
		@JvmStatic
		fun getButtonDrawable(button: CompoundButton): Drawable? {
			if (Build.VERSION.SDK_INT >= 23) {
				return CompoundButtonApi23.getButtonDrawable(button)
			}
			// Older platforms only expose the drawable through reflection
			if (!buttonDrawableFieldResolved) {
				// The lookup runs at most once per process; a missing field leaves the cache null,
				// and the flag stops any retry.
				try {
					buttonDrawableField = CompoundButton::class.java.getDeclaredField("mButtonDrawable")
					buttonDrawableField!!.isAccessible = true
				} catch (e: NoSuchFieldException) {
				}
				buttonDrawableFieldResolved = true
			}
			val field = buttonDrawableField
			if (field != null) {
				try {
					// Access failure clears the cache while the resolved flag stays true, so every
					// later call returns null without reflecting again.
					return field[button] as Drawable?
				} catch (e: IllegalAccessException) {
					buttonDrawableField = null
					return null
				}
			}
			return null
		}

		@JvmStatic
		val isAutoUpdateEnabled: Boolean
			get() {
				// Both flags must be true; the first defaults to true and the second to
				// AppContext.defaultFlag, and && skips the second read when the first is false.
				val preferences = AppContext.preferences()
				val table = StringDecoder.table
				return (preferences.getBoolean(StringDecoder.decode(-2178189847104628L, table), true)
					&& preferences.getBoolean(StringDecoder.decode(-2178297221287028L, table), AppContext.defaultFlag))
			}

		@JvmStatic
		fun roomTriggerName(tableName: String, triggerType: String): String {
			// Backticks quote the name for SQL; for example "songs" and "INSERT" give
			// `room_table_modification_trigger_songs_INSERT` with the backticks included.
			return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`"
		}

		@JvmStatic
		fun checkForUpdate(activity: Activity?) {
			val table = StringDecoder.table
			run {
				try {
					// Exceptions from this first pair of reads are printed and ignored.
					latestVersionName = AppUtils.getPref(
						StringDecoder.decode(-2094051437775988L, table),
						StringDecoder.decode(-2094064322677876L, table)
					)
					forceUpdate =
						StringDecoder.decode(-2094068617645172L, table)
							.endsWith(
								AppUtils.getPref(
									StringDecoder.decode(-2094085797514356L, table),
									StringDecoder.decode(-2094098682416244L, table)
								)
							)
				} catch (e: Exception) {
					e.printStackTrace()
				}
				// These reads run outside any try, so an exception thrown here by getPref reaches
				// the caller.
				latestVersionName = AppUtils.getPref(
					StringDecoder.decode(-2094107272350836L, table),
					StringDecoder.decode(-2094137337121908L, table)
				)
				forceUpdate =
					StringDecoder.decode(-2094141632089204L, table)
						.endsWith(
							AppUtils.getPref(
								StringDecoder.decode(-2094158811958388L, table),
								StringDecoder.decode(-2094201761631348L, table)
							)
						)
				try {
					// Parse failure is printed and leaves minSupportedVersion unchanged.
					minSupportedVersion = Integer.parseInt(
						AppUtils.getPref(
							StringDecoder.decode(-2094210351565940L, table),
							StringDecoder.decode(-2094231826402420L, table)
						)
					)
				} catch (e: Exception) {
					e.printStackTrace()
				}
				// Example: with minSupportedVersion 50, a versionCode of 40 lets the dialog show,
				// while 60 blocks it; 0 or less never blocks it.
				if (StringDecoder.decode(-2094240416337012L, table) != latestVersionName && (minSupportedVersion <= 0 || minSupportedVersion >= AppContext.versionCode)) showUpdateDialog(
					activity,
					latestVersionName,
					forceUpdate
				)
			}
		}

		/**
		 * Substitutes each `%s` in [template] with the matching argument; surplus arguments
		 * are appended in square brackets.
		 */
		@JvmStatic
		fun lenientFormat(template: String, vararg args: Any?): String {
			// The argument array is overwritten in place with the string form of each argument
			// before substitution.
			var template = template
			// The arguments are replaced in place by their string forms.
			@Suppress("UNCHECKED_CAST")
			val values = args as Array<Any?>
			var `object`: Any? = null
			run {
				var i = 0
				val length = values.size
				while (i < length) {
					`object` = values[i]
					if (`object` == null) {
						// A null argument becomes the text "null" rather than failing.
						`object` = "null"
					} else {
						try {
							`object` = `object`.toString()
						} catch (e: Exception) {
							// If toString throws, the argument becomes "<ClassName@hash threw
							// ExceptionClass>" and a warning is logged, so formatting never fails
							// on a bad argument.
							val objectToString =
								`object`!!.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(`object`))

							Logger.getLogger("com.google.common.base.Strings")
								.log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
							`object` = "<" + objectToString + " threw " + e.javaClass.name + ">"
						}
					}
					values[i] = `object`
					i++
				}
			}

			// start substituting the arguments into the '%s' placeholders
			val builder = java.lang.StringBuilder(template.length + 16 * values.size)
			var templateStart = 0
			val templateLength = template.length
			var i: Int
			run {
				i = 0
				while (i < values.size) {
					// Each %s takes the next argument in order; the loop stops when either the
					// placeholders or the arguments run out.
					val placeholderStart = template.indexOf("%s", templateStart)
					if (placeholderStart == -1) {
						break
					}
					builder.append(template, templateStart, placeholderStart)
					builder.append(values[i])
					templateStart = placeholderStart + 2
					i++
				}
			}
			// The rest of the template is copied as is, so unused %s stay literal; "%s and %s"
			// with one argument "x" gives "x and %s".
			builder.append(template, templateStart, templateLength)
			// if we run out of placeholders, append the extra args in square braces
			if (i < values.size) {
				builder.append(" [")
				builder.append(values[i++])
				while (i < values.size) {
					builder.append(", ")
					builder.append(values[i++])
				}
				builder.append(']')
			}
			template = builder.toString()
			return template
		}

		/**
		 * Returns the first capture group of [regex] found in [text].
		 *
		 * @param text  the string from where to search
		 * @param regex the expression used for regex
		 * @return the value
		 */
		@Throws(MediaTypeError::class)
		@JvmStatic
		fun extractFirstGroup(text: String, regex: Pattern): String? {
			val table = StringDecoder.table
			// Only the first match is used; group(1) can be null when that group took no part, and
			// it throws if the pattern has no group.
			val finder = regex.matcher(text)
			if (finder.find()) {
				return finder.group(1)
			}

			// For text over 1024 characters the message names only the pattern; shorter text is
			// included in full.
			if (text.length > 1024) throw MediaTypeError(
				StringDecoder.decode(-1440945825844340L, table) +
						regex.pattern() +
						StringDecoder.decode(-1441053200026740L, table)
			)
			throw MediaTypeError(
				StringDecoder.decode(-1441061789961332L, table) +
						regex.pattern() +
						StringDecoder.decode(-1441169164143732L, table) +
						text +
						StringDecoder.decode(-1441229293685876L, table)
			)
		}

		/**
		 * Searches the direct children of [view] for a descendant with the given id.
		 */
		@JvmStatic
		fun findViewInChildren(id: Int, view: View?): View? {
			// findViewById on each child searches that child's whole subtree, and the first hit in
			// child order wins; the view itself is never matched, and a non-ViewGroup gives null.
			if (view is ViewGroup) {
				val viewGroup = view
				val childCount = viewGroup.childCount
				for (i in 0 until childCount) {
					val x = viewGroup.getChildAt(i).findViewById<View>(id)
					if (x != null) return x
				}
			}
			return null
		}

		@JvmStatic
		fun runInBackground(task: String?): ValueHolder {
			// The holder is returned at once; the queued DialogDismissTask runs later on an
			// ExecutorPools executor and nothing here waits for it.
			val wrm = ValueHolder()
			val executionRunnable = DialogDismissTask(1)
			if (Priority.NORMAL == Priority.LOW) {
				ExecutorPools.singleThreadExecutor.execute(executionRunnable)
				return wrm
			}
			ExecutorPools.multiThreadExecutor.execute(executionRunnable)
			return wrm
		}

		@JvmStatic
		fun matchesDeepLink(message: String?, jobState: MediaFile): Boolean {
			var message = message
			// A URL message is first reduced to an action taken from its path or query, depending
			// on the host; any other message is looked up as given.
			if (UrlUtils.isUrl(message)) {
				var action: String? = null
				if (!TextUtils.isEmpty(message)) {
					val uri = Uri.parse(message)
					val host = uri.host
					val table = StringDecoder.table
					if (UrlUtils.hostMatches(host, StringDecoder.decode(-2395708465810548L, table))) {
						val segments = uri.pathSegments
						// With no path segments the fragment is parsed as a URI: first a direct
						// parameter, and failing that a parameter whose value is itself a URI
						// holding the inner parameter.
						if (segments.size < 1) {
							// A missing or malformed fragment counts as an absent parameter.
							val fragment = uri.fragment
							val firstKey = StringDecoder.decode(-2395760005418100L, table)
							var fragmentValue: String? = null
							try {
								// A null fragment makes the parse throw, which counts as an absent
								// parameter.
								fragmentValue = Uri.parse(fragment).getQueryParameter(firstKey)
							} catch (e: Exception) {
							}
							if (!TextUtils.isEmpty(fragmentValue)) {
								action = fragmentValue
							} else {
								val fragment1 = uri.fragment
								val nestedKey = StringDecoder.decode(-2395768595352692L, table)
								var nestedValue: String? = null
								try {
									nestedValue = Uri.parse(fragment1).getQueryParameter(nestedKey)
								} catch (e: Exception) {
								}
								if (!TextUtils.isEmpty(nestedValue)) {
									val innerKey = StringDecoder.decode(-2395790070189172L, table)
									var innerValue: String? = null
									try {
										innerValue = Uri.parse(nestedValue).getQueryParameter(innerKey)
									} catch (e: Exception) {
									}
									if (!TextUtils.isEmpty(innerValue)) {
										action = innerValue
									}
								}
							}
						} else {
							// The first path segment picks the source: a query parameter, the
							// second segment, or an inner parameter inside a URI carried in a
							// query parameter.
							val firstSegment = segments[0]
							if (StringDecoder.decode(-2395798660123764L, table) == firstSegment) {
								action = uri.getQueryParameter(StringDecoder.decode(-2395824429927540L, table))
							} else if (StringDecoder.decode(-2395833019862132L, table) == firstSegment) {
								// With only one segment the action stays null and the original
								// message is used.
								if (segments.size >= 2) {
									action = segments[1]
								}
							} else if (StringDecoder.decode(-2395858789665908L, table) == firstSegment) {
								val queryValue = uri.getQueryParameter(StringDecoder.decode(-2395906034306164L, table))
								if (!TextUtils.isEmpty(queryValue)) {
									val innerKey = StringDecoder.decode(-2395927509142644L, table)
									var innerValue: String? = null
									try {
										innerValue = Uri.parse(queryValue).getQueryParameter(innerKey)
									} catch (e: Exception) {
									}
									if (!TextUtils.isEmpty(innerValue)) {
										action = innerValue
									}
								}
							}
						}
					} else if (UrlUtils.hostMatches(uri.host, StringDecoder.decode(-2395936099077236L, table))) {
						val segments = uri.pathSegments
						// For this host only a path of exactly one segment gives an action.
						if (segments.size == 1) {
							action = segments[0]
						}
					}
				}
				// An empty or null action leaves the original message as the lookup key.
				if (!TextUtils.isEmpty(action)) {
					message = action
				}
			}
			val jobStateId = jobState.mediaId
			@Suppress("UNCHECKED_CAST")
			val ids = BaseMatcher.registry[message] as Set<Any?>? ?: return false
			return ids.contains(jobStateId)
		}

		@JvmStatic
		fun newMutableList(vararg parameters: Any?): MutableListHolder {
			// The varargs are copied into a new mutable list before wrapping.
			return MutableListHolder(parameters.toMutableList())
		}

		/**
		 * Instantiates a new GlideModule by its fully qualified class name.
		 *
		 * @param s The name of the concrete implementation of the [com.bumptech.glide.module.GlideModule] to instantiate.
		 */
		@JvmStatic
		fun createGlideModule(s: String): OkHttpGlideModule {
			val clazz: Class<*>
			clazz = try {
				// A missing class becomes IllegalArgumentException, keeping the cause.
				Class.forName(s)
			} catch (e: ClassNotFoundException) {
				throw IllegalArgumentException("Unable to find GlideModule implementation", e)
			}
			var module: Any? = null
			try {
				// Needs a no-argument constructor; each reflective failure goes to
				// throwModuleError, which always throws.
				module = clazz.getDeclaredConstructor().newInstance()
			} catch (e: InstantiationException) {
				throwModuleError(clazz, e)
			} catch (e: IllegalAccessException) {
				throwModuleError(clazz, e)
			} catch (e: NoSuchMethodException) {
				throwModuleError(clazz, e)
			} catch (e: InvocationTargetException) {
				throwModuleError(clazz, e)
			}
			// Only an OkHttpGlideModule instance is accepted; any other type is rejected with
			// RuntimeException.
			if (module !is OkHttpGlideModule) {
				throw RuntimeException("Expected instanceof GlideModule, but found: $module")
			}
			return module
		}

		@JvmStatic
		fun throwModuleError(clazz: Class<*>?, e: ReflectiveOperationException?) {
			throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
		}

		@JvmStatic
		fun showUpdateDialog(activity: Activity?, latestVersionName: String?, forceUpdate: Boolean) {
			// With forceUpdate the dialog cannot be dismissed by back or outside taps, and the
			// only button hands the version and flag to StoreLinkClickListener.
			val builder = AlertBuilder(activity)
				.setTitle(StringResources.getString(R.string.update))
				.setMessage(StringResources.getString(R.string.update_desc))
				.setCancelable(!forceUpdate)
				.setPositiveButton(
					StringResources.getString(R.string.update),
					StoreLinkClickListener(activity, latestVersionName, forceUpdate)
				)
			builder.create().show()
		}

		@JvmStatic
		fun subscribeBlocking(m: ObservableSource, s: Event) {
			// Blocks the calling thread until the stream ends, s disposes the observer, or the
			// thread is interrupted.
			val queue = LinkedBlockingQueue<Any?>()
			val f = BlockingObserver(queue)
			// s gets the observer before the source is subscribed, so s can dispose it before any
			// item arrives.
			s.onSubscribe(f)
			m.subscribe(f)
			while (!f.isDisposed()) {
				// poll is tried first; take blocks only when the queue is empty.
				var v = queue.poll()
				if (v == null) {
					try {
						v = queue.take()
					} catch (ex: InterruptedException) {
						// On interrupt the subscription is disposed and the InterruptedException
						// is passed to s.onError.
						f.dispose()
						s.onError(ex)
						return
					}
				}
				// acceptFull hands v to s; the loop ends when that returns true, on the TERMINATED
				// marker, or once disposed.
				if (f.isDisposed() || v === BlockingObserver.TERMINATED || NotificationLite.acceptFull(v, s)) {
					break
				}
			}
		}

		@JvmStatic
		fun subscribeWithCallbacks(m: ObservableSource, onNext: Consumer, onError: Consumer, onComplete: Action) {
			// The three callbacks are checked here, each with its own message, before anything is
			// subscribed; the call then blocks like subscribeBlocking.
			ObjectHelper.requireNonNull(onNext, "onNext is null")
			ObjectHelper.requireNonNull(onError, "onError is null")
			ObjectHelper.requireNonNull(onComplete, "onComplete is null")
			subscribeBlocking(m, CallbackObserver(onNext, onError, onComplete, ObjectHelper.EMPTY_CONSUMER))
		}

		/**
		 * Throws if any passed in throwable is a [VirtualMachineError],
		 * [ThreadDeath], or a [LinkageError].
		 */
		@JvmStatic
		fun rethrowIfFatal(e: Throwable) {
			// Any other throwable returns normally and is left to the caller.
			if (e is VirtualMachineError) throw e
			if (e is ThreadDeath) throw e
			if (e is LinkageError) throw e
		}

		/** Rethrows a fatal error, as [rethrowIfFatal] does, and prints any other. */
		@JvmStatic
		fun report(e: Throwable) {
			rethrowIfFatal(e)
			// Fatal errors never reach the print, since rethrowIfFatal throws them first.
			e.printStackTrace()
		}

		/**
		 * For applying colors onto [ObservableSeekBar]
		 *
		 * @param seekBar The [ObservableSeekBar] to tint
		 * @param color   The color
		 */
		@JvmStatic
		fun tintSeekBar(seekBar: ObservableSeekBar, color: Int) {
			val progressDrawable = seekBar.progressDrawable
			// SRC_IN paints the color over the drawable while keeping its alpha, so the shapes of
			// progress and thumb stay.
			val mode = PorterDuff.Mode.SRC_IN
			progressDrawable.setColorFilter(color, mode)
			seekBar.thumb.setColorFilter(color, mode)
		}

		@JvmStatic
		fun createStorage(context: Context): MediaItemBuilder {
			return MediaItemBuilder(context)
		}

		@JvmStatic
		suspend fun <T> awaitTask(task: Task<T>): T {
			// An already finished task is handled without suspending: an exception wins, then
			// cancellation, then the result.
			if (task.isComplete) {
				val e = task.exception
				if (e != null) {
					throw e
				}
				if (task.isCanceled) {
					throw CancellationException("Task $task was cancelled normally.")
				}
				return task.result
			}

			// The listener runs on whatever thread completes the task; a cancelled task cancels
			// the coroutine, and cancelling the coroutine does not cancel the task.
			return suspendCancellableCoroutine { cancellable ->
				task.addOnCompleteListener(Executor { it.run() }) { completed ->
					val e = completed.exception
					if (e == null) {
						if (completed.isCanceled) {
							cancellable.cancel(null)
						} else {
							cancellable.resumeWith(Result.success(completed.result))
						}
					} else {
						cancellable.resumeWith(Result.failure(e))
					}
				}
			}
		}

		@JvmStatic
		fun exportPlaylistToFile(file: File, songs: PlaylistWithSongs): File {
			val table = StringDecoder.table
			// The given file is used as a directory and created with its parents if missing.
			if (!file.exists()) {
				file.mkdirs()
			}
			val filename = songs.playlistEntity.playlistName + StringDecoder.decode(-203058941725812L, table)
			val playlistFile = File(file, filename)
			// Entries are written in ascending trackNumber order.
			val songEntries = songs.songs.sortedBy { it.trackNumber }.toSongs()
			// An empty playlist writes nothing, yet its path is still returned even when no file
			// exists there.
			if (songEntries.isNotEmpty()) {
				// use closes the writer even when a write throws; FileWriter replaces any earlier
				// content.
				BufferedWriter(FileWriter(playlistFile)).use { writer ->
					writer.write(StringDecoder.decode(-203080416562292L, table))
					for (songEntry in songEntries) {
						writer.newLine()
						// Each song takes two lines: one with duration, artist and title, then the
						// song's data value.
						writer.write(
							StringDecoder.decode(-203114776300660L, table) + songEntry.duration + "," +
									songEntry.artistName + StringDecoder.decode(-203153431006324L, table) +
									songEntry.title
						)
						writer.newLine()
						writer.write(songEntry.data)
					}
				}
			}
			return playlistFile
		}

		@JvmStatic
		fun bundleOf(vararg pairs: Pair<String, Any?>) = Bundle(pairs.size).apply {
			for ((key, value) in pairs) {
				when (value) {
					null -> putString(key, null)
					is Boolean -> putBoolean(key, value)
					is Byte -> putByte(key, value)
					is Char -> putChar(key, value)
					is Double -> putDouble(key, value)
					is Float -> putFloat(key, value)
					is Int -> putInt(key, value)
					is Long -> putLong(key, value)
					is Short -> putShort(key, value)
					is Bundle -> putBundle(key, value)
					is CharSequence -> putCharSequence(key, value)
					is Parcelable -> putParcelable(key, value)
					is BooleanArray -> putBooleanArray(key, value)
					is ByteArray -> putByteArray(key, value)
					is CharArray -> putCharArray(key, value)
					is DoubleArray -> putDoubleArray(key, value)
					is FloatArray -> putFloatArray(key, value)
					is IntArray -> putIntArray(key, value)
					is LongArray -> putLongArray(key, value)
					is ShortArray -> putShortArray(key, value)
					is Array<*> -> {
						@Suppress("UNCHECKED_CAST") // Checked by reflection.
						when {
							// Element type is checked through the array's component type; String
							// comes before CharSequence so String arrays keep putStringArray.
							value.isArrayOf<Parcelable>() -> {
								putParcelableArray(key, value as Array<Parcelable?>)
							}
							value.isArrayOf<String>() -> {
								putStringArray(key, value as Array<String?>)
							}
							value.isArrayOf<CharSequence>() -> {
								putCharSequenceArray(key, value as Array<CharSequence?>)
							}
							value.isArrayOf<Serializable>() -> {
								// Any other array of Serializable elements is stored whole as one
								// Serializable value.
								putSerializable(key, value)
							}
							else -> {
								val valueType = value.javaClass.componentType.canonicalName
								throw IllegalArgumentException(
									"Illegal value array type $valueType for key \"$key\""
								)
							}
						}
					}
					is Serializable -> putSerializable(key, value)
					is IBinder -> putBinder(key, value)
					is Size -> putSize(key, value)
					is SizeF -> putSizeF(key, value)
					else -> {
						// Types with no matching put, such as a plain Object, throw with the class
						// name and the key.
						val valueType = value.javaClass.canonicalName
						throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
					}
				}
			}
		}

		@JvmStatic
		fun checkArgument(
			message: String?,
			expression: Boolean,
		) {
			if (!expression) {
				// The message may be null, which gives an exception with no message.
				throw IllegalArgumentException(message)
			}
		}

		@JvmStatic
		fun checkNonNegative(n: Int) {
			// Zero passes; only negatives throw, and without a message.
			if (n < 0) {
				throw IllegalArgumentException()
			}
		}

		@JvmStatic
		fun checkNotNull(reference: Any?, message: String?) {
			if (reference == null) {
				throw NullPointerException(message)
			}
		}

		/**
		 * Checks the termination state after draining loop.
		 */
		@JvmStatic
		fun <T : Any> checkTerminated(
			d: Boolean,
			empty: Boolean,
			a: Event,
			q: PollableQueue<T>,
			dd: Disposable?,
			ds: DrainState<T>,
		): Boolean {
			// Cancellation is checked first and drops any queued items; dd must not be null here
			// because of the !!.
			if (ds.cancelled) {
				q.clear()
				dd!!.dispose()
				return true
			}
			// Only once the source is done: an error is delivered at once, discarding queued
			// items, while completion waits until the queue is empty.
			if (d) {
				val ex = ds.error
				if (ex != null) {
					q.clear()
					dd?.dispose()
					a.onError(ex)
					return true
				}
				if (empty) {
					dd?.dispose()
					a.onComplete()
					return true
				}
			}
			// false tells the drain loop to keep going.
			return false
		}

		/**
		 * Drains the queue of the DrainState to an Event
		 */
		@JvmStatic
		fun <T : Any> drainLoop(q: PollableQueue<T>, a: EventSink<T>, dd: Disposable?, ds: DrainState<T>) {
			// missed starts at 1, the one unit of work this call takes over from ds.wip.
			var missed = 1
			while (true) {
				val d = ds.done
				val empty = q.isEmpty()
				if (checkTerminated(d, empty, a, q, dd, ds)) {
					return
				}
				while (true) {
					// done is read before poll, so a null poll after a true done means nothing
					// more can arrive.
					val d2 = ds.done
					val v = q.poll()
					val empty2 = v == null
					if (checkTerminated(d2, empty2, a, q, dd, ds)) {
						return
					}
					if (empty2) {
						break
					}
					// ds.accept decides how each item reaches the sink.
					ds.accept(v, a)
				}
				// Example: wip was 1 on entry and another caller raised it to 2 during the drain;
				// subtracting 1 leaves 1, so the loop runs again, and the next subtraction gives 0
				// and exits.
				missed = ds.wip.addAndGet(-missed)
				if (missed == 0) {
					break
				}
			}
		}
	}
}
