// The colour chooser's grid adapter and custom page are internal classes of material-dialogs' color
// module; the helpers below reach them as the module's own chooser does.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.util4

import android.animation.TimeInterpolator
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.webkit.WebViewClient
import android.widget.EdgeEffect
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.common.Settings2
import app.ui3.AppContext
import app.extractor.HtmlUtils
import androidx.core.graphics.PathParser
import com.google.android.material.resources.MaterialAttributes
import app.hls.HlsTagPatterns
import app.hls.PlaylistEntry
import app.hls.Segment
import androidx.room.RoomDatabase
import androidx.room.RoomDatabase.Builder as SeekBlock
import androidx.navigation.NavController as ControllerBase
import androidx.navigation.Navigation
import app.util.AppInfo
import app.util5.NetUtils
import app.webview.ConnectivityWebViewClient
import app.webview.InterceptingWebViewClient
import app.webview.LoadedWebViewClient
import java.util.Objects as ObjectChecks
import com.afollestad.materialdialogs.color.ColorGridAdapter
import com.afollestad.materialdialogs.color.CustomPageViewSet as CustomPageViews
import com.afollestad.materialdialogs.color.R
import com.afollestad.materialdialogs.internal.list.DialogRecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import disposables.EmptyDisposable
import androidx.core.widget.EdgeEffectCompat as EdgeEffectApi21
import androidx.core.widget.EdgeEffectCompat as EdgeEffectApi31
import org.koin.core.error.DefinitionOverrideException as DuplicateDefinitionException
import factories.ScopedViewModelFactory
import java.util.function.Function as Mapper
import org.koin.core.instance.InstanceFactory
import androidx.core.view.animation.PathInterpolatorCompat as PathInterpolators
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import androidx.lifecycle.ViewModelStoreOwner as ViewModelOwner
import maybe.MaybeToObservableObserver
import memo.CookieStore
import memo.Inner
import memo.LoadState
import observable.ScalarDisposable
import org.koin.core.qualifier.Qualifier
import reactive.CompletableSource as Completable
import observers.CompletionObserver as CompletableObserver
import reactive.CompletableSource
import reactive.ObservableSource as DeviceIdentity
import reactive.Event
import reactive.MaybeSource as Maybe
import reactive.MaybeSource
import app.extractor.BaseRequestObservable as Single
import app.reactive.SingleSource
import org.koin.core.scope.Scope
import single.SingleToObservableObserver
import state.StateHolder
import java.io.InputStream as ByteSource
import strings.StringDecoder
import com.afollestad.materialdialogs.utils.MDUtil as ColorUtils
import viewmodels.ViewModelParameters
import kotlin.TypeCastException
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Callable
import java.util.regex.Pattern
import kotlin.reflect.KClass

/**
 * Abstract base whose instances carry an alignment code, while subclasses supply the text
 * transformation, input filters, state flags and measurements. The companion object holds helpers
 * that use no instance state: stream reading, synchronous shortcuts for reactive sources, HLS
 * playlist parsing and writing, colour chooser dialogs, web view clients, image loading with host
 * fallback, edge effects and navigation lookup.
 */
abstract class ViewUtils(val alignment: Int) {
	abstract fun applyTransformation(method: TransformationMethod): TransformationMethod
	abstract fun applyInputFilters(filters: Array<InputFilter>): Array<InputFilter>
	abstract fun setStateFlagA(flag: Boolean)
	abstract fun setStateFlagB(flag: Boolean)
	abstract fun isEnabledState(): Boolean
	abstract fun measureSize(value: Int, view: View): Int
	abstract fun computeOffset(view: View, start: Int, end: Int): Int

	/**
	 * By default each call returns a new StateHolder; subclasses may override this.
	 */
	open fun createHolder(): StateHolder = StateHolder()

	abstract fun getAlignmentName(): String

	/**
	 * Only alignment 16 gets the named form, "Alignment:" followed by getAlignmentName(); every
	 * other value falls back to Object's class-and-hash string.
	 */
	override fun toString(): String = when (alignment) {
		16 -> "Alignment:" + getAlignmentName()
		else -> super.toString()
	}

	/**
	 * By default factor is ignored and value is returned unchanged.
	 */
	open fun mapValue(value: Int, factor: Int): Int = value

	companion object {

		/**
		 * Joins the chunks filled by readAllBytes into one array of exactly totalSize bytes,
		 * consuming the deque. If the first chunk already has that length, it is returned without
		 * copying. Otherwise it is grown or cut to totalSize and the rest is filled from the
		 * following chunks in order. Only the missing count is copied because the last chunk is
		 * usually only partly filled. Example: totalSize 300 with chunks of 128 and 512 copies 172
		 * bytes of the second chunk to offset 128. totalSize 50 with a 128-byte first chunk
		 * truncates that chunk and skips the loop.
		 */
		fun joinBuffers(deque: java.util.ArrayDeque<ByteArray>, totalSize: Int): ByteArray? {
			// An empty deque gives an empty array.
			if (deque.isEmpty()) {
				return ByteArray(0)
			}
			var targetBuffer = deque.remove()
			if (targetBuffer.size == totalSize) {
				return targetBuffer
			}
			var offset = totalSize - targetBuffer.size
			targetBuffer = Arrays.copyOf(targetBuffer, totalSize)
			while (offset > 0) {
				val srcBuffer = deque.remove()
				val copyLen = Math.min(offset, srcBuffer.size)
				val destOffset = totalSize - offset
				System.arraycopy(srcBuffer, 0, targetBuffer, destOffset, copyLen)
				offset -= copyLen
			}
			return targetBuffer
		}

		// Reads the stream into growing chunks and joins them at the end.
		fun readAllBytes(stream: ByteSource): ByteArray? {
			val deque = java.util.ArrayDeque<ByteArray>(20)
			// highestOneBit(0) is 0, so the first chunk is always 128 bytes.
			var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
			var totalBytesRead = 0
			// The total is capped at Int.MAX_VALUE - 8 bytes; the loop ends once that many have
			// been read.
			while (totalBytesRead < Int.MAX_VALUE - 8) {
				val remainingToCapacity = Int.MAX_VALUE - 8 - totalBytesRead
				val readSize = Math.min(bufferSize, remainingToCapacity)
				// Each chunk is queued before it is filled. A chunk cut short by end of stream
				// still reaches joinBuffers, which uses totalBytesRead to know how much of it
				// counts.
				val buffer = ByteArray(readSize).also { deque.add(it) }
				var offsetInBuffer = 0
				while (offsetInBuffer < buffer.size) {
					val bytesReadThisTime =
						stream.read(buffer, offsetInBuffer, buffer.size - offsetInBuffer)
					// End of stream returns what has been read so far; an empty stream yields an
					// empty array.
					if (bytesReadThisTime == -1) {
						return joinBuffers(deque, totalBytesRead)
					}
					offsetInBuffer += bytesReadThisTime
					totalBytesRead += bytesReadThisTime
				}
				// Chunks grow fourfold while under 4096 bytes and double after that: 128, 512,
				// 2048, 8192, 16384 and so on. The Long product and the clamping keep the size
				// from wrapping past Int range.
				val grownSize = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2).toLong()
				bufferSize = when {
					grownSize > Int.MAX_VALUE -> Int.MAX_VALUE
					grownSize < Int.MIN_VALUE -> Int.MIN_VALUE
					else -> grownSize.toInt()
				}
			}
			// Once the cap is reached, one more single-byte read decides the outcome: any further
			// data means the input cannot fit, and an OutOfMemoryError is thrown.
			if (stream.read() != -1) {
				throw OutOfMemoryError("input is too large to fit in a byte array")
			} else {
				return joinBuffers(deque, Int.MAX_VALUE - 8)
			}
		}

		/**
		 * Handles a source that is a Callable synchronously instead of subscribing to it: the
		 * value is computed now, mapped to a CompletableSource, and the observer is subscribed to
		 * that. Returns false for any other source so the caller takes its normal path. True means
		 * the observer has already been served by completion, error or the mapped source.
		 */
		fun tryCallCompletable(
			source: Any, mapper: Mapper<in Any, out CompletableSource>, observer: CompletableObserver
		): Boolean {
			if (source is Callable<*>) {
				val completable: CompletableSource? = try {
					val result = source.call()
					// A null result completes the observer at once without calling the mapper.
					if (result != null) {
						val mappedSource = mapper.apply(result)
						ObjectChecks.requireNonNull(mappedSource, "The mapper returned a null CompletableSource")
						mappedSource
					} else {
						null
					}
				} catch (throwable: Throwable) {
					HtmlUtils.reportError(throwable)
					EmptyDisposable.error(throwable, observer)
					return true
				}
				if (completable == null) {
					EmptyDisposable.complete(observer)
				} else {
					(completable as Completable).subscribe(observer)
				}
				return true
			} else {
				return false
			}
		}

		/**
		 * Same synchronous shortcut as tryCallCompletable, but for a SingleSource. The single's
		 * outcome is bridged to the Event observer through SingleToObservableObserver, so the
		 * observer sees an observable-style stream.
		 */
		fun tryCallSingle(source: Any, mapper: Mapper<in Any, out SingleSource>, observer: Event): Boolean {
			if (source is Callable<*>) {
				val single: SingleSource? = try {
					val result = source.call()
					if (result != null) {
						val mappedSource = mapper.apply(result)
						ObjectChecks.requireNonNull(mappedSource, "The mapper returned a null SingleSource")
						mappedSource
					} else {
						null
					}
				} catch (throwable: Throwable) {
					HtmlUtils.reportError(throwable)
					EmptyDisposable.error(throwable, observer)
					return true
				}
				if (single == null) {
					EmptyDisposable.complete(observer)
				} else {
					val singleObserver = SingleToObservableObserver(observer)
					(single as Single).subscribeSafely(singleObserver)
				}
				return true
			} else {
				return false
			}
		}

		/**
		 * Writes the playlist to remote.m3u8 in localDir, in the tag layout that
		 * parseLocalPlaylist reads back, and ends it with ENDLIST. If that file already exists,
		 * nothing is written, so repeated calls for one directory do no work. Each AES key with a
		 * URI is also downloaded to local_<sequence>.key beside the playlist, while the written
		 * KEY tag keeps the stored URI.
		 */
		fun writeLocalPlaylist(localDir: File, playlist: PlaylistEntry) {
			val localPlaylistFile = File(localDir, "remote.m3u8")
			if (localPlaylistFile.exists()) return
			val writer = BufferedWriter(FileWriter(localPlaylistFile, false))
			try {
			writer.write("#EXTM3U\n")
			// nextMediaSequence holds the media sequence plus the segment count.
			writer.write("#EXT-X-VERSION:${playlist.version}\n")
			// Example: a stored value of 8 with 3 segments writes media sequence 5.
			writer.write("#EXT-X-MEDIA-SEQUENCE:${playlist.nextMediaSequence - playlist.items.size}\n")
			writer.write("#EXT-X-TARGETDURATION:${playlist.targetDuration}\n")
			(playlist.items as ArrayList<Segment>).forEach { segment ->
				if (segment.hasMap) {
					// The MAP tag carries the init segment URI and, when present, its byte range,
					// both quoted.
					var mapLine = "URI=\"${segment.mapUri}\""
					if (segment.mapByteRange != null) mapLine = "$mapLine,BYTERANGE=\"${segment.mapByteRange}\""
					writer.write("#EXT-X-MAP:$mapLine\n")
				}
				// A key with method NONE is written without URI or IV; both parsers only keep a
				// key URI for AES-128.
				if (segment.hasKey && segment.keyMethod != null) {
					var keyLine = "METHOD=${segment.keyMethod}"
					val keyUri = segment.keyUri
					if (keyUri != null) {
						keyLine += ",URI=\"$keyUri\""
						// The key is downloaded next to the playlist.
						val conn = NetUtils.openConnectionFollowRedirects(keyUri, null, true)
						val inputStream = DataInputStream(conn.inputStream)
						// The file name uses the segment's position index, which both parsers
						// count from 0 within each playlist.
						val keyFile = File(localDir, "local_" + segment.sequence + ".key")
						val outputStream = DataOutputStream(FileOutputStream(keyFile))
						val buffer = ByteArray(4096)
						var bytesRead = inputStream.read(buffer)
						while (bytesRead > 0) {
							outputStream.write(buffer, 0, bytesRead)
							bytesRead = inputStream.read(buffer)
						}
						inputStream.close()
						outputStream.close()
						if (segment.keyIv != null) {
							keyLine += ",IV=" + segment.keyIv
						}
					}
					writer.write(StringBuilder("#EXT-X-KEY:")
						.append(keyLine)
						.append("\n")
						.toString())
				}
				if (segment.discontinuity) {
					writer.write("#EXT-X-DISCONTINUITY\n")
				}
				writer.write("#EXTINF:${segment.duration},\n")
				writer.write(segment.uri)
				writer.newLine()
			}
			// ENDLIST marks the copy as complete and is written without a trailing newline.
			writer.write("#EXT-X-ENDLIST")
			writer.flush()
			writer.close()
			} catch (e: IOException) {
				// On failure the partial file is deleted so the exists() check at the top does not
				// skip it on the next call; the original exception is rethrown.
				runCatching { writer.close() }
				localPlaylistFile.delete()
				throw e
			}
		}

		/**
		 * Returns group 1 only when the pattern defines exactly one capture group and finds a
		 * match in input. A null pattern, no match or a pattern with more groups gives null.
		 */
		fun findSingleGroup(input: String, pattern: Pattern?): String? {
			if (pattern != null) {
				val matcher = pattern.matcher(input)
				if (matcher.find() && matcher.groupCount() == 1) return matcher.group(1)
			}
			return null
		}

		/**
		 * Like findSingleGroup, but it takes group 1 whatever the pattern's group count; a null
		 * pattern or no match gives null.
		 */
		fun findFirstGroup(input: String, pattern: Pattern?): String? {
			if (pattern != null) {
				val matcher = pattern.matcher(input)
				return if (matcher.find()) matcher.group(1) else null
			} else return null
		}

		/**
		 * A null context gives 0. The float result is truncated, so 3 dp at density 2.75 gives
		 * 8.25 and returns 8.
		 */
		fun dpToPx(dp: Int, context: Context?): Int =
			if ((context == null)) 0 else TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
			).toInt()

		/**
		 * Shortcut for an observable source that is a Callable. call() and the mapper are guarded
		 * separately. When the mapped ObservableSource is itself a Callable, its value is also
		 * read here and emitted through a ScalarDisposable, so neither source is subscribed to. A
		 * null from either call completes the observer, and any throwable is reported and sent as
		 * an error. Returns false only when source is not a Callable.
		 */
		fun tryCallObservable(
			source: DeviceIdentity, observer: Event, mapper: Mapper<in Any, out DeviceIdentity>
		): Boolean {
			if (source is Callable<*>) {
				val value: Any? = try {
					source.call()
				} catch (throwable: Throwable) {
					HtmlUtils.reportError(throwable)
					EmptyDisposable.error(throwable, observer)
					return true
				}
				if (value == null) {
					EmptyDisposable.complete(observer)
					return true
				}
				val observableSource: DeviceIdentity = try {
					val mapped = mapper.apply(value)
					ObjectChecks.requireNonNull(
						mapped, "The mapper returned a null ObservableSource"
					)
					mapped
				} catch (throwable: Throwable) {
					HtmlUtils.reportError(throwable)
					EmptyDisposable.error(throwable, observer)
					return true
				}
				if (observableSource is Callable<*>) {
					val mappedValue: Any? = try {
						observableSource.call()
					} catch (e: Throwable) {
						HtmlUtils.reportError(e)
						EmptyDisposable.error(e, observer)
						return true
					}
					if (mappedValue == null) {
						EmptyDisposable.complete(observer)
						return true
					}
					// The observer must receive onSubscribe before run() emits the single value
					// and completes.
					ScalarDisposable(mappedValue, observer).also { observer.onSubscribe(it) }.run()
					return true
				}
				// A mapped source that is not a Callable is subscribed to normally.
				observableSource.subscribe(observer)
				return true
			}
			return false
		}

		/**
		 * Maybe variant of the same shortcut: the mapped MaybeSource is subscribed through
		 * MaybeToObservableObserver, so its success, empty or error outcome reaches the Event
		 * observer.
		 */
		fun tryCallMaybe(source: Any, mapper: Mapper<in Any, out MaybeSource>, observer: Event): Boolean {
			if (source is Callable<*>) {
				val maybeSource: MaybeSource? = try {
					val value = source.call()
					if (value != null) {
						val applied = mapper.apply(value)
						ObjectChecks.requireNonNull(applied, "The mapper returned a null MaybeSource")
						applied
					} else {
						null
					}
				} catch (e: Throwable) {
					HtmlUtils.reportError(e)
					EmptyDisposable.error(e, observer)
					return true
				}
				if (maybeSource == null) {
					EmptyDisposable.complete(observer)
					return true
				}
				val maybeObserver = MaybeToObservableObserver(observer)
				(maybeSource as Maybe).subscribe(maybeObserver)
				return true
			}
			return false
		}

		/**
		 * Reads the colour the chooser currently shows. With checkCustomTab set and the pager on
		 * page 1, the custom page's preview colour is returned; otherwise the result is the preset
		 * grid adapter's selection, which may be null. A missing grid or adapter throws
		 * TypeCastException, and the pager view must exist when checkCustomTab is set.
		 */
		fun getSelectedColor(dialog: MaterialDialog, checkCustomTab: Boolean): Int? {
			if (checkCustomTab) {
				val viewPager = dialog.findViewById<ViewPager>(R.id.colorChooserPager)
				if (viewPager!!.currentItem == 1) {
					val customView = dialog.config["color_custom_page_view_set"] as CustomPageViews
					val previewFrameView = customView.previewFrame
					return previewFrameView.color
				}
			}
			val colorGrid: RecyclerView? = dialog.findViewById(R.id.colorPresetGrid)
			val gridAdapter = colorGrid?.adapter ?: throw TypeCastException("null cannot be cast to non-null type com.afollestad.materialdialogs.color.ColorGridAdapter")
			return (gridAdapter as ColorGridAdapter).selectedColor()
		}

		/**
		 * Always throws DefinitionOverrideException, naming the factory's bean definition and the
		 * mapping it was given.
		 */
		fun throwAlreadyDefined(factory: InstanceFactory<*>, mapping: String) {
			val message = "Already existing definition for " + factory.beanDefinition + " at " + mapping
			throw DuplicateDefinitionException(message)
		}

		/**
		 * Blank names, including whitespace-only ones, throw IllegalArgumentException. Otherwise a
		 * Room builder for that file name is returned, with klass cast unchecked to a RoomDatabase
		 * class.
		 */
		fun buildDatabase(context: Context, klass: Class<*>, name: String): SeekBlock<*> {
			return if (name.isNotBlank()) {
				androidx.room.Room.databaseBuilder(context, klass as Class<RoomDatabase>, name)
			} else {
				throw IllegalArgumentException("Cannot build a database with null or empty name."
						+ " If you are trying" + " to create an in memory database, use Room" + ".inMemoryDatabaseBuilder")
			}
		}

		fun isMediaContentUri(uri: Uri?): Boolean {
			return uri != null && "content" == uri.scheme && "media" == uri.authority
		}

		/**
		 * Parses args[idx] as a float. Values outside 0..1 inclusive throw
		 * IllegalArgumentException, and text that is not a number throws NumberFormatException.
		 */
		fun parseControlPoint(idx: Int, args: Array<String>): Float {
			val point = args[idx].toFloat()
			if (point < 0f || point > 1f) {
				throw IllegalArgumentException("Motion easing control point value must be between " + "0 and 1; instead got: " + point)
			}
			return point
		}

		/**
		 * Only the prefix and the closing parenthesis are checked, not the content: "path(M 0,0 L
		 * 1,1)" matches ruleName path.
		 */
		fun isFunctionCall(attrString: String, ruleName: String): Boolean {
			val actual = attrString
			return actual.startsWith("$ruleName(") && actual.endsWith(")")
		}

		/**
		 * Turns a motion easing theme attribute into an interpolator, returning defaultEasing when
		 * the attribute does not resolve. A string value that is neither cubic-bezier(x1,y1,x2,y2)
		 * nor path(pathData) is loaded as an interpolator resource through its resourceId. The two
		 * inline forms are built with PathInterpolatorCompat. Any non-string value type throws
		 * IllegalArgumentException.
		 */
		fun resolveMotionEasing(context: Context, attrId: Int, defaultEasing: TimeInterpolator): TimeInterpolator {
			val typedValue = TypedValue()
			if (!context.theme.resolveAttribute(attrId, typedValue, true)) return defaultEasing
			// 3 is TypedValue.TYPE_STRING; every other type goes to the final throw.
			if (typedValue.type == 3) {
				val attrString = java.lang.String.valueOf(typedValue.string)
				if (!isFunctionCall(attrString, "cubic-bezier") && !isFunctionCall(attrString, "path")) {
					return AnimationUtils.loadInterpolator(context, typedValue.resourceId)
				}
				if (isFunctionCall(attrString, "cubic-bezier")) {
					// 13 is the length of "cubic-bezier(", and the last character dropped is ")".
					// For example "cubic-bezier(0.2,0,0,1)" leaves "0.2,0,0,1", which splits into
					// four points.
					val args = attrString.substring(13, attrString.length - 1).split(",")
						.dropLastWhile { it.isEmpty() }.toTypedArray()
					if (args.size != 4) {
						throw IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + args.size)
					}
					// All four points, the y values included, must lie within 0..1.
					val op1 = parseControlPoint(0, args)
					val op2 = parseControlPoint(1, args)
					val op3 = parseControlPoint(2, args)
					val op4 = parseControlPoint(3, args)
					return PathInterpolators.create(op1, op2, op3, op4)
				}
				if (isFunctionCall(attrString, "path")) {
					// 5 skips "path(", and the final character dropped is ")".
					val pathString = attrString.substring(5, attrString.length - 1)
					val path = PathParser.createPathFromPathData(pathString)
					return PathInterpolators.create(path)
				}
				throw IllegalArgumentException("Invalid motion easing type: $attrString")
			}
			throw IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
		}

		/**
		 * Returns the attribute's data only when it resolves to a decimal integer (TYPE_INT_DEC).
		 * An unresolved attribute or any other value type, colour types included, gives
		 * defaultColor.
		 */
		fun getThemeColor(attrTextColor: Int, context: Context, defaultColor: Int): Int {
			val textColorAttr = MaterialAttributes.resolve(context, attrTextColor)
			return textColorAttr?.takeIf { it.type == TypedValue.TYPE_INT_DEC }?.data ?: defaultColor
		}

		/**
		 * Walks exception and its chain of causes, returning true when any link is an instance of
		 * one of causesToCheck, subclasses included. The walk stops at a null cause or at a
		 * throwable that lists itself as its own cause. A null exception or an empty class list
		 * gives false.
		 */
		fun isCausedBy(exception: Throwable?, vararg causesToCheck: Class<*>): Boolean {
			var cause: Throwable? = exception
			var causeTypeArgs: Array<out Class<*>> = Arrays.copyOf(causesToCheck, causesToCheck.size)
			while (cause != null) {
				for (causeType in causeTypeArgs) if (causeType.isAssignableFrom(cause.javaClass))
					return true
				val nextCause = cause.cause
				if (cause === nextCause) break
				cause = nextCause
				causeTypeArgs = causeTypeArgs.copyOf()
			}
			return false
		}

		/**
		 * Reads a playlist written by writeLocalPlaylist back into a PlaylistEntry. Tag lines set
		 * pending state (duration, discontinuity, key, map) that is attached to the next non-tag
		 * line and then cleared, so each tag applies to one segment only. The entry gets an empty
		 * URL, and URIs are kept exactly as written, with no resolving. IOExceptions are printed
		 * and rethrown, and both readers are closed in either case.
		 */
		fun parseLocalPlaylist(m3uFile: File): PlaylistEntry {
			var duration = 0.0F
			var inputStreamReader: InputStreamReader? = null
			var reader: BufferedReader? = null
			try {
				var targetDuration = 0
				var version = 0
				var nextMediaSequence = 0
				var segmentIndex = 0
				var discontinuity = false
				var hasKey = false
				var keyMethod: String? = null
				var keyUri: String? = null
				var keyIv: String? = null
				var hasMap = false
				var mapUri: String? = null
				var mapByteRange: String? = null
				inputStreamReader = InputStreamReader(FileInputStream(m3uFile))
				reader = BufferedReader(inputStreamReader)
				val result = PlaylistEntry("")
				while (true) {
					val line = reader.readLine() ?: break
					// EXTINF also starts with #EXT, so it is excluded here and handled separately
					// below.
					if (line.startsWith("#EXT") && !line.startsWith("#EXTINF")) {
						when {
							line.startsWith("#EXT-X-TARGETDURATION") -> {
								val value = findSingleGroup(line, HlsTagPatterns.targetDurationPattern)
								if (!(value.isNullOrEmpty())) {
									targetDuration = value.toInt()
								}
							}
							line.startsWith("#EXT-X-VERSION") -> {
								val value = findSingleGroup(line, HlsTagPatterns.versionPattern)
								if (!(value.isNullOrEmpty())) {
									version = value.toInt()
								}
							}
							line.startsWith("#EXT-X-MEDIA-SEQUENCE") -> {
								val value = findSingleGroup(line, HlsTagPatterns.mediaSequencePattern)
								if (!(value.isNullOrEmpty())) {
									nextMediaSequence = value.toInt()
								}
							}
							line.startsWith("#EXT-X-DISCONTINUITY") -> {
								discontinuity = true
							}
							line.startsWith("#EXT-X-KEY") -> {
								keyMethod = findFirstGroup(line, HlsTagPatterns.keyMethodPattern)
								val keyFormat = findFirstGroup(line, HlsTagPatterns.keyFormatPattern)
								if (!("NONE" == keyMethod)) {
									keyIv = findFirstGroup(line, HlsTagPatterns.ivPattern)
									// A key URI is kept only for AES-128 with an identity or
									// missing KEYFORMAT. Other methods keep the method and IV
									// only, and NONE keeps just the method.
									if (("identity" == keyFormat || keyFormat == null)
										&& "AES-128" == keyMethod
									) {
										keyUri = findSingleGroup(line, HlsTagPatterns.uriPattern)
									}
								}
								hasKey = true
							}
							line.startsWith("#EXT-X-MAP") -> {
								mapUri = findSingleGroup(line, HlsTagPatterns.uriPattern)
								// A MAP tag without a URI is ignored entirely.
								if (!(mapUri.isNullOrEmpty())) {
									mapByteRange = findFirstGroup(line, HlsTagPatterns.byteRangePattern)
									hasMap = true
								}
							}
						}
						continue
					}
					if (line.startsWith("#EXTINF")) {
						val value = findSingleGroup(line, HlsTagPatterns.extInfPattern)
						if (!(value.isNullOrEmpty())) duration = value.toFloat()
						continue
					}
					// Any line reaching this point is taken as a segment URI and stored as both
					// uri and path.
					val segment = Segment()
					// nextMediaSequence starts from EXT-X-MEDIA-SEQUENCE and goes up by one per segment.
					// For example, sequence 5 followed by 3 segments stores 8. If the tag comes after
					// some segments, it overwrites the count gathered so far.
					nextMediaSequence++
					segment.uri = line
					segment.path = line
					segment.duration = duration
					// sequence is the 0-based position within this file, not the media sequence
					// number.
					segment.sequence = segmentIndex++
					segment.discontinuity = discontinuity
					if (hasKey) {
						segment.hasKey = true
						segment.keyMethod = keyMethod
						segment.keyUri = keyUri
						segment.keyIv = keyIv
					}
					if (hasMap) {
						segment.hasMap = true
						segment.mapUri = mapUri
						segment.mapByteRange = mapByteRange
					}
					// Clearing the pending state here keeps a KEY, MAP, DISCONTINUITY or duration
					// from carrying over to later segments.
					discontinuity = false
					hasKey = false;
					keyMethod = null;
					keyUri = null;
					keyIv = null
					hasMap = false;
					mapUri = null;
					mapByteRange = null
					duration = 0.0F
					result.items.add(segment)
				}
				// Target duration is parsed as an integer and stored as a float.
				result.targetDuration = targetDuration.toFloat()
				result.version = version
				result.nextMediaSequence = nextMediaSequence
				return result
			} catch (e: IOException) {
				e.printStackTrace()
				throw e
			} finally {
				NetUtils.closeQuietly(inputStreamReader);
				NetUtils.closeQuietly(reader)
			}
		}

		// Retries while the server answers 503 and follows the first variant of a master playlist.
		fun parseRemotePlaylist(redirectCount: Int, url: String): PlaylistEntry {
			// Downloads and parses a media playlist from url, resolving each segment, key and map
			// URI against it. Unlike parseLocalPlaylist, lines are trimmed and blank lines
			// skipped. ENDLIST sets finished. A URI line becomes a segment only after a non-zero
			// EXTINF duration. Key, map, discontinuity and duration state applies to the next
			// segment and is then cleared.
			var reader: BufferedReader? = null
			try {
				NetUtils.appConfig.javaClass
				val conn =
					NetUtils.openConnectionFollowRedirects(url, null, true)
				// A 503 reply reopens the same URL with the counter raised, for up to 100 retries,
				// with no delay between attempts.
				if (conn.responseCode == HttpURLConnection.HTTP_UNAVAILABLE && redirectCount < 100) {
					return parseRemotePlaylist(redirectCount + 1, url)
				}
				reader = BufferedReader(
					InputStreamReader(conn.inputStream)
				)
				val result = PlaylistEntry(url)
				var targetDuration = 0
				var version = 0
				var nextMediaSequence = 0
				var seq = 0
				var done = false
				var isMasterPlaylist = false
				var discontinuity = false
				var hasKey = false
				var keyMethod: String? = null
				var keyUri: String? = null
				var keyIv: String? = null
				var hasMap = false
				var mapUri: String? = null
				var mapByteRange: String? = null
				var duration = 0F
				while (true) {
					val rawLine = reader.readLine() ?: break
					val line = rawLine.trim { it <= ' ' }
					if (!TextUtils.isEmpty(line)) {
						when {
							line.startsWith("#EXT") -> when {
								line.startsWith("#EXTINF") -> {
									var value = findSingleGroup(line, HlsTagPatterns.extInfPattern)
									if (!(value.isNullOrEmpty())) {
										duration = value.toFloat()
									}
								}
								line.startsWith("#EXT-X-TARGETDURATION") -> {
									var value = findSingleGroup(line, HlsTagPatterns.targetDurationPattern)
									if (!(value.isNullOrEmpty())) {
										targetDuration = value.toInt()
									}
								}
								line.startsWith("#EXT-X-VERSION") -> {
									var value = findSingleGroup(line, HlsTagPatterns.versionPattern)
									if (!(value.isNullOrEmpty())) {
										version = value.toInt()
									}
								}
								line.startsWith("#EXT-X-MEDIA-SEQUENCE") -> {
									var value = findSingleGroup(line, HlsTagPatterns.mediaSequencePattern)
									if (!(value.isNullOrEmpty())) {
										nextMediaSequence = value.toInt()
									}
								}
								// STREAM-INF marks a master playlist, so the next URI line is
								// treated as a variant.
								line.startsWith("#EXT-X-STREAM-INF") -> {
									isMasterPlaylist = true
								}
								line.startsWith("#EXT-X-DISCONTINUITY") -> {
									discontinuity = true
								}
								line.startsWith("#EXT-X-ENDLIST") -> {
									done = true
								}
								line.startsWith("#EXT-X-KEY") -> {
									keyMethod = findFirstGroup(line, HlsTagPatterns.keyMethodPattern)
									val keyFormat: String? = findFirstGroup(line, HlsTagPatterns.keyFormatPattern)
									if ("NONE" != keyMethod) {
										keyIv = findFirstGroup(line, HlsTagPatterns.ivPattern)
										if (("identity" == keyFormat || keyFormat == null)
											&& "AES-128" == keyMethod
										) {
											val keyValue = findSingleGroup(line, HlsTagPatterns.uriPattern)
											if (keyValue != null) {
												// The key URI is resolved against the playlist URL,
												// just as segment and map URIs are.
												keyUri = resolveUrl(url, keyValue)
											}
										}
									}
									hasKey = true
								}
								line.startsWith("#EXT-X-MAP") -> {
									val mapValue = findSingleGroup(line, HlsTagPatterns.uriPattern)
									if (!TextUtils.isEmpty(mapValue)) {
										mapUri = resolveUrl(url, mapValue!!)
										mapByteRange = findFirstGroup(line, HlsTagPatterns.byteRangePattern)
										hasMap = true
									}
								}
							}
							isMasterPlaylist -> {
								// The first variant URI after a STREAM-INF is followed recursively
								// with the same retry counter; later variants are never read.
								return parseRemotePlaylist(redirectCount, resolveUrl(url, line))
							}
							// A URI line with no EXTINF duration, or one under 0.001 such as
							// EXTINF:0, is skipped.
							Math.abs(duration) < 0.001f -> {
							}
							else -> {
								val segment = Segment()
								segment.uri = resolveUrl(url, line)
								// nextMediaSequence ends as the MEDIA-SEQUENCE value plus the
								// number of segments after it, which is what writeLocalPlaylist
								// subtracts back.
								nextMediaSequence++
								segment.path = segment.uri
								segment.duration = duration
								segment.sequence = seq++
								segment.discontinuity = discontinuity
								if (hasKey) {
									segment.keyMethod = keyMethod
									segment.hasKey = true
									segment.keyUri = keyUri
									segment.keyIv = keyIv
								}
								if (hasMap) {
									segment.hasMap = true
									segment.mapUri = mapUri
									segment.mapByteRange = mapByteRange
								}
								result.items.add(segment)
								discontinuity = false
								keyMethod = null
								keyUri = null
								keyIv = null
								isMasterPlaylist = false
								hasKey = false
								mapUri = null
								mapByteRange = null
								hasMap = false
								duration = 0F
							}
						}
					}
				}
				result.targetDuration = targetDuration.toFloat()
				result.version = version
				result.nextMediaSequence = nextMediaSequence
				// finished is true only if EXT-X-ENDLIST appeared.
				result.finished = done
				return result
			} catch (e: IOException) {
				e.printStackTrace()
				throw e
			} finally {
				NetUtils.closeQuietly(reader)
			}
		}

		/**
		 * Recolours the dialog's positive and negative buttons from the chosen colour, but only
		 * when the dialog config flag is set. Alpha is dropped first. Then isColorDark at 0.25 on
		 * the colour and at 0.5 on the primary text colour pick the result. If both tests agree,
		 * the chosen colour is kept. If only the text colour tests dark, textColorPrimary is used.
		 * If only the chosen colour tests dark, textColorPrimaryInverse is used.
		 */
		fun updateActionButtonColors(dialog: MaterialDialog, color: Int) {
			val activeColor = color
			if (!(dialog.config["color_change_action_button_color"] as Boolean)) {
				return
			}
			val actionColor = Color.rgb(
				Color.red(activeColor), Color.green(activeColor), Color.blue(activeColor)
			)
			val isColorLight = with(ColorUtils) { actionColor.isColorDark(0.25) }
			val textColorPrimary = ColorUtils.resolveColor(
				dialog.context, null, android.R.attr.textColorPrimary, null
			)
			val textColorPrimaryLight = with(ColorUtils) {
				textColorPrimary.isColorDark(0.5)
			}
			val buttonColor = when {
				textColorPrimaryLight && isColorLight -> actionColor
				textColorPrimaryLight && !isColorLight -> ColorUtils.resolveColor(
					dialog.context,
					null,
					android.R.attr.textColorPrimary,
					null
				)
				!textColorPrimaryLight && isColorLight -> ColorUtils.resolveColor(
					dialog.context,
					null,
					android.R.attr.textColorPrimaryInverse,
					null
				)
				else -> actionColor
			}
			dialog.getActionButton(WhichButton.POSITIVE).updateTextColor(buttonColor)
			dialog.getActionButton(WhichButton.NEGATIVE).updateTextColor(buttonColor)
		}

		/**
		 * Rebuilds the colour from the custom page's seek bars and pushes it to the preview frame,
		 * the page's ARGB display, the action buttons and the preset grid selection. With alpha
		 * hidden, alpha is fixed at 255, so bars 10, 20 and 30 give 0xFF0A141E. Only user input
		 * enables the positive button. Unless the dialog waits for that button, user input also
		 * reports the colour to listenerCallback at once.
		 */
		fun updateColorPreview(
			dialog: MaterialDialog, fromUserInput: Boolean, listenerCallback: ((MaterialDialog, Int) -> Unit)?
		) {
			val customView = dialog.config["color_custom_page_view_set"] as CustomPageViews
			val showingAlpha = dialog.config["color_show_alpha"] as Boolean
			val waitForPositiveButton = dialog.config["color_wait_for_positive"] as Boolean
			val selectedColor = if (showingAlpha) {
				Color.argb(
					customView.alphaSeeker.progress,
					customView.redSeeker.progress,
					customView.greenSeeker.progress,
					customView.blueSeeker.progress
				)
			} else {
				Color.argb(
					255, customView.redSeeker.progress, customView.greenSeeker.progress, customView.blueSeeker.progress
				)
			}
			customView.previewFrame.apply {
				supportCustomAlpha = showingAlpha
				setColor(selectedColor)
			}
			customView.setColorArgb(selectedColor)
			if (fromUserInput) {
				dialog.getActionButton(
					WhichButton.POSITIVE
				).isEnabled = true
				if (!waitForPositiveButton) {
					listenerCallback?.invoke(dialog, selectedColor)
				}
			}
			updateActionButtonColors(dialog, selectedColor)
			// A missing grid is skipped, but a grid without an adapter throws TypeCastException.
			val gridView = dialog.getCustomView().findViewById<DialogRecyclerView?>(R.id.colorPresetGrid)
			gridView?.let {
				val gridAdapter = it.adapter ?: throw TypeCastException("null cannot be cast to non-null type com.afollestad.materialdialogs.color.ColorGridAdapter")
				(gridAdapter as ColorGridAdapter).updateSelection(selectedColor)
			}
		}

		// Wraps the client for request interception when the stored flag is set.
		@JvmStatic
		fun wrapWithHandler(original: WebViewClient, baseUrl: String?): WebViewClient {
			// The shared preferences are created once, lazily, under locks on both HtmlUtils and
			// PathParser. They are named after the package and opened with mode 0; later calls
			// reuse HtmlUtils.preferences.
			val preferences: SharedPreferences = synchronized(HtmlUtils::class.java) {
				synchronized(PathParser::class.java) {
					if (HtmlUtils.preferences == null) {
						val preferencesName = AppInfo.packageName
						HtmlUtils.preferences = AppContext.appContext.getSharedPreferences(preferencesName, 0)
					}
					HtmlUtils.preferences
				}
			}
			// Interception stays off unless the stored flag, whose key comes from StringDecoder,
			// is true.
			val enableWebViewIntercept = preferences.getBoolean(StringDecoder.decode(-2849948502002804L, StringDecoder.table), false)
			if (enableWebViewIntercept) {
				val helper = AppContext.webViewHelper
				helper.javaClass
				// ConnectivityWebViewClient and LoadedWebViewClient instances are returned
				// unchanged instead of being wrapped.
				if (original is ConnectivityWebViewClient) {
					return original
				}
				if (original is LoadedWebViewClient) {
					return original
				}
				// Any other client is wrapped together with the app's web view helper and baseUrl.
				return InterceptingWebViewClient(helper, original, baseUrl)
			}
			return original
		}

		/**
		 * Loads imageUrl with Glide into imageView and shows placeholder while loading. Null views
		 * and empty or whitespace-only URLs are ignored. The error request built by
		 * loadImageFallback retries the image on other hosts when the first load fails.
		 */
		fun loadImageWithPlaceholder(
			imageView: ImageView?, imageUrl: String?, placeholder: Drawable?
		) {
			if (!(TextUtils.isEmpty(imageUrl)) && imageUrl!!.trim { it <= ' ' }.isNotEmpty()) {
				if (imageView != null) {
					getFallbackHosts()
					val request =
						com.bumptech.glide.Glide.with(imageView).load(imageUrl).error(loadImageFallback(imageView, imageUrl, getFallbackHosts()))
					if (request != null) {
						request.placeholder(placeholder).into(imageView)
					}
				}
			}
		}

		// Builds an error request that retries the image on the next fallback host.
		fun loadImageFallback(imageView: ImageView, imageUrl: String, fallbackHosts: ArrayList<String>): com.bumptech.glide.RequestBuilder<Drawable>? {
			// A fallback level is built only when the URL's domain is still in fallbackHosts, and
			// that entry is removed first. The same list passes down the recursion, so the error
			// chain is at most as long as the list: four levels with getFallbackHosts. Null,
			// meaning no further fallback, is returned for an empty URL, a URL without the marker
			// text, an unknown domain or an exhausted list.
			val fallbackUrl: String?
			val imageDomain: String
			if (TextUtils.isEmpty(imageUrl)) {
				fallbackUrl = null
			} else {
				if (imageUrl.contains(StringDecoder.decode(-404265274641524L, StringDecoder.table))) {
					imageDomain = StringDecoder.decode(-2250963772968052L, StringDecoder.table) + imageUrl.replaceAfterLast(
							imageUrl, StringDecoder.decode(-2250972362902644L, StringDecoder.table), imageUrl
					)
					val base = Settings2.baseUrl
					fallbackUrl = if (fallbackHosts.contains(imageDomain)) {
						fallbackHosts.remove(imageDomain)
						if (!fallbackHosts.isEmpty()) {
							imageUrl.replaceAfter(
								imageUrl, imageDomain, imageUrl
							) + fallbackHosts[0]
						} else {
							null
						}
					} else {
						null
					}
				} else {
					fallbackUrl = null
				}
			}
			if (fallbackUrl == null) {
				return null
			}
			return com.bumptech.glide.Glide.with(imageView).load(fallbackUrl).error(loadImageFallback(imageView, fallbackUrl, fallbackHosts))
		}

		/**
		 * Before API 31 the stretch distance cannot be read, so 0 is reported.
		 */
		fun getPullDistance(edgeEffect: EdgeEffect): Float {
			return if (Build.VERSION.SDK_INT >= 31) {
				EdgeEffectApi31.getDistance(edgeEffect)
			} else {
				0F
			}
		}

		/**
		 * On API 31 and later, returns the distance the effect actually consumed. Earlier versions
		 * apply the pull with onPull and report the whole deltaDistance as consumed.
		 */
		fun pullEdgeDistance(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
			return if (Build.VERSION.SDK_INT >= 31) {
				EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement)
			} else {
				EdgeEffectApi21.onPull(edgeEffect, deltaDistance, displacement)
				deltaDistance
			}
		}

		/**
		 * CookieStore and Inner values pass through unchanged. Other Serializable values are
		 * wrapped in Inner, and anything else, null included, is placed in a new CookieStore's
		 * value.
		 */
		fun ensureSerializable(data: LoadState?): LoadState {
			return when (data) {
				is CookieStore -> data
				is Inner -> data
				is Serializable -> Inner(data)
				else -> CookieStore().apply {
					this.value = data
				}
			}
		}

		/**
		 * A stored null and a missing key both return default.
		 */
		fun getStringPreference(preferences: SharedPreferences, key: String, default: String): String {
			return preferences.getString(key, default) ?: default
		}

		/**
		 * Returns the full display height in pixels from getRealSize, system bars included, or -1
		 * when the service is unavailable.
		 */
		fun getScreenHeight(context: Context): Int {
			val windowManager = context.getSystemService(
				StringDecoder.decode(-2380770569555060L, StringDecoder.table)
			) as WindowManager? ?: return -1
			val size = Point()
			windowManager.defaultDisplay.getRealSize(size)
			return size.y
		}

		/**
		 * Builds a new list on each call, with four hosts in fixed order. loadImageFallback
		 * removes entries from it, so each load needs its own list.
		 */
		fun getFallbackHosts(): ArrayList<String> {
			val hosts = ArrayList<String>()
			hosts.add(StringDecoder.decode(-2250714664864884L, StringDecoder.table))
			hosts.add(StringDecoder.decode(-2250779089374324L, StringDecoder.table))
			hosts.add(StringDecoder.decode(-2250843513883764L, StringDecoder.table))
			hosts.add(StringDecoder.decode(-2250907938393204L, StringDecoder.table))
			return hosts
		}

		/**
		 * Search order: the fragment itself or any ancestor that is a NavHostFragment, or the
		 * primary navigation fragment of the manager holding it; then the fragment's own view;
		 * finally, for a DialogFragment, the dialog window's decor view. Throws
		 * IllegalStateException when none of these yields a controller.
		 */
		fun findNavController(fragment: Fragment): ControllerBase {
			var findFragment: Fragment? = fragment
			while (findFragment != null) {
				if (findFragment is NavHostFragment) {
					return findFragment.navController
				}

				// parentFragmentManager throws IllegalStateException for a fragment that is not
				// attached.
				val primaryNavFragment = findFragment.parentFragmentManager.primaryNavigationFragment
				if (primaryNavFragment is NavHostFragment) {
					return primaryNavFragment.navController
				}
				findFragment = findFragment.parentFragment
			}

			fragment.view?.let {
				return Navigation.findNavController(it)
			}

			var dialogFragment: DialogFragment? = null
			if (fragment is DialogFragment) {
				dialogFragment = fragment
			}
			var decorView: View? = null
			dialogFragment?.let {
				val dialog: Dialog? = it.dialog
				if (dialog != null) {
					decorView = dialog.window?.decorView
				}
			}
			val rootView = decorView
				?: throw IllegalStateException("Fragment $fragment does not have a NavController set")
			return Navigation.findNavController(rootView)
		}

		/**
		 * Packs the class, qualifier, parameter function and owner into ViewModelParameters and
		 * returns a factory bound to scope; no view model is created here.
		 */
		fun resolveViewModel(
			owner: ViewModelOwner,
			clazz: KClass<*>,
			qualifier: Qualifier?,
			function: (() -> Any?)?,
			scope: Scope
		): ViewModelFactory {
			val parameters = ViewModelParameters(clazz, qualifier, function, owner, null)
			return ScopedViewModelFactory(scope, parameters)
		}

		/**
		 * Reads the platform emoji consistency set by reflection. A missing class or method, any
		 * thrown error, a null result or any element that is not an IntArray gives an empty set.
		 */
		fun getEmojiConsistencySet(): Set<*> {
			return try {
				val consistencyMethod = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
				val setObj = consistencyMethod.invoke(null) ?: return Collections.EMPTY_SET
				val set = setObj as Set<*>
				for (item in set) {
					if (item !is IntArray) {
						return Collections.EMPTY_SET
					}
				}
				set
			} catch (throwable: Throwable) {
				Collections.EMPTY_SET
			}
		}

		fun getBaseUrl(url: String): String {
			if (TextUtils.isEmpty(url)) {
				return ""
			}
			return try {
				val parsedUrl = URL(url)
				val host = parsedUrl.host
				if (host != null) {
					val hostIndex = url.indexOf(host)
					if (hostIndex != -1) {
						val port = parsedUrl.port
						if (port != -1) {
							return url.substring(
								0, hostIndex + host.length
							) + ":" + port + "/"
						}
						return url.substring(0, hostIndex + host.length) + "/"
					}
				}
				url
			} catch (exception: Exception) {
				url
			}
		}

		// Resolves a playlist reference against the playlist URL.
		fun resolveUrl(base0: String, url: String): String {
			// An empty base or url yields an empty string.
			if (TextUtils.isEmpty(base0) || TextUtils.isEmpty(url)) {
				return ""
			}
			val base = base0
			if (base.startsWith("file://") || base.startsWith("/")) {
				return base
			}
			val directory = if (TextUtils.isEmpty(base)) {
				""
			} else {
				val lastCharPos = base.lastIndexOf("/")
				if (lastCharPos != -1) {
					base.substring(0, lastCharPos + 1)
				} else {
					base
				}
			}
			val baseUrl = getBaseUrl(base)
			return if (url.startsWith("//")) {
				val protocolEndIndex: Int
				val scheme: String = if (TextUtils.isEmpty(base)) {
					""
				} else {
					protocolEndIndex = base.indexOf("://")
					if (protocolEndIndex != -1) {
						base.substring(0, protocolEndIndex)
					} else {
						""
					}
				}
				scheme + ":" + url
			} else if (url.startsWith("/")) {
				val absPath: String = if (TextUtils.isEmpty(base)) {
					""
				} else {
					val baseUrlOnly = getBaseUrl(base)
					if (!TextUtils.isEmpty(baseUrlOnly)) {
						base.substring(baseUrlOnly.length - 1)
					} else {
						base
					}
				}
				val shared: String = when {
					TextUtils.isEmpty(absPath) || TextUtils.isEmpty(url) -> ""
					TextUtils.equals(absPath, url) -> absPath
					else -> {
						val arr1 = absPath.toCharArray()
						val arr2 = url.toCharArray()
						var i = 0
						while (i < arr1.size && i < arr2.size && arr1[i] == arr2[i]) {
							i++
						}
						absPath.substring(0, i)
					}
				}
				val hostPart = if (baseUrl.endsWith("/")) {
					baseUrl.substring(0, baseUrl.length - 1)
				} else {
					baseUrl
				}
				hostPart + shared + url.substring(shared.length)
			} else if (url.startsWith("http")) {
				// Anything starting with http, https included, is treated as absolute and passed
				// through.
				url
			} else {
				directory + url
			}
		}
	}
}
