/*
 * A collection of static helpers with an abstract task source. The companion holds drawable
 * tinting and bitmap conversion, a permission check that also consults app ops, regex lookups that
 * throw PatternNotFoundException, host matching, and dialog, animator and toast helpers. It also
 * clears ThemedResourceCache entries through reflection, keeping each lookup result in a nullable
 * holder paired with a Fetched flag. The class implements TaskSource.subscribe by delegating to
 * subscribeActual. Any failure other than NullPointerException is passed through
 * ErrorChecks.handleThrowable and HtmlUtils.reportError and then rethrown inside a
 * NullPointerException.
 */
package app.util6

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import observers.CompletionObserver as TaskObserver
import app.async.TaskSource
import androidx.core.app.ActivityCompat as ActivityViewLookup
import app.compat.AppOpsCompat
import app.compat.AppOpsQCompat
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import androidx.core.content.ContextCompat as DrawableLoader
import app.dialog.BlacklistFolderNavigator
import com.afollestad.materialdialogs.MaterialDialog as ModalDialog
import com.afollestad.materialdialogs.list.updateListItems
import com.afollestad.materialdialogs.utils.MDUtil
import logging.ErrorLogger as ErrorChecks
import app.extractor.PatternNotFoundException
import androidx.core.graphics.drawable.DrawableCompat as DrawableWrapping
import app.image.ScaleMode
import androidx.navigation.NavController as NavigationController
import app.extractor.HtmlUtils
import app.strings.StringVault
import androidx.core.view.isVisible
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout
import com.rennolix.mp4mp3.videodownloader.R
import java.lang.reflect.Field
import java.util.Objects
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import org.koin.core.Koin as DependencyGraph
import org.koin.core.context.GlobalContext as GlobalGraph
import org.koin.core.qualifier.Qualifier as QualifierKey
import org.koin.ext.getFullName

abstract class CollectionUtils2 : TaskSource {

    companion object {

        @JvmField
        var cacheField: Field? = null

        @JvmField
        var cacheFieldFetched = false

        /**
         * Set by flushThemedResourceCache. It stays null when the class is missing, and the paired
         * flag stops later Class.forName attempts.
         */
        @JvmField
        var themedResourceCacheClass: Class<*>? = null

        @JvmField
        var themedResourceCacheClassFetched = false

        /**
         * Holds the mUnthemedEntries field once found. Its flag is set even after a failed lookup,
         * so the lookup runs at most once per process.
         */
        @JvmField
        var unthemedEntriesField: Field? = null

        @JvmField
        var unthemedEntriesFieldFetched = false

        @JvmField
        var lookupField: Field? = null

        @JvmField
        var lookupFieldFetched = false

        /**
         * Reads an ImageView from a field of view, which may be private, and tints a mutated
         * wrapper of its drawable. Because of mutate(), the tint does not reach other drawables
         * that share the same state. No drawable means no change. A field value that is not an
         * ImageView throws ClassCastException.
         */
        @JvmStatic
        @Throws(IllegalAccessException::class)
        fun tintImageViewField(view: View, field: Field, color: Int) {
            field.isAccessible = true
            val imageView = field.get(view) as ImageView
            if (imageView.drawable != null) {
                imageView.setImageDrawable(DrawableWrapping.wrap(imageView.drawable.mutate()).apply { setTint(color) })
            }
        }

        /**
         * A BitmapDrawable gives back the bitmap it holds. Only a VectorDrawable is rendered, into
         * a new ARGB_8888 bitmap of its intrinsic size. Any other type throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun drawableToBitmap(drawable: Drawable): Bitmap {
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
            if (drawable !is VectorDrawable) {
                throw IllegalArgumentException("Unsupported drawable type")
            }
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // The vector draws into its bounds, so the bounds are set to the whole canvas before
            // drawing.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

        /**
         * items is cast to List<CharSequence> without a check, so elements of another type fail
         * only when the list reads them.
         */
        @JvmStatic
        fun updateListDialogItems(
            dialog: ModalDialog,
            items: ArrayList<*>,
            navigator: BlacklistFolderNavigator?
        ) {
            // Throws "updateListItems(...) can't be used before you've created a plain list dialog."
            // when the dialog holds no plain list.
            dialog.updateListItems(items = items as List<CharSequence>, selection = navigator)
        }

        // Returns 0 when granted, -1 when the permission is denied and -2 when its app op is denied
        @JvmStatic
        fun checkSelfPermission(context: Context, permission: String): Int {
            // checkPermission gives -1 for denied, which returns -1 at once. Any other result goes
            // on to the app-op check. For example, a granted permission with no matching op
            // returns 0, and a granted one whose op mode is not 0 returns -2.
            val myPid = android.os.Process.myPid()
            val myUid = android.os.Process.myUid()
            var packageName: String? = context.packageName
            if (context.checkPermission(permission, myPid, myUid) != -1) {
                val sdk = Build.VERSION.SDK_INT
                // An op is looked up only on API 23 and up. Below that, a granted permission
                // returns 0 directly.
                val op: String? = if (sdk >= 23) {
                    AppOpsCompat.permissionToOp(permission)
                } else {
                    null
                }
                if (op != null) {
                    // A null package name falls back to the first package that shares this uid. If
                    // there is none, the result is -1.
                    if (packageName == null) {
                        val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                        if (packagesForUid == null || packagesForUid.size <= 0) {
                            return -1
                        }
                        packageName = packagesForUid[0]
                    }
                    val currentUid = android.os.Process.myUid()
                    val currentPackage = context.packageName
                    // App-op mode 0 means allowed. Any other mode, including this starting 1, ends
                    // in -2.
                    var mode = 1
                    // currentUid and myUid both come from Process.myUid, so this branch turns only
                    // on whether the package names match.
                    if (currentUid == myUid && Objects.equals(currentPackage, packageName)) {
                        // On API 29 and up the op is checked for the calling uid first. If that
                        // allows it, it is checked again for this app's uid and op package, and
                        // both checks must allow it.
                        if (sdk >= 29) {
                            val manager = AppOpsQCompat.getAppOpsManager(context)
                            mode = AppOpsQCompat.checkOpNoThrow(manager, op, Binder.getCallingUid(), packageName)
                            if (mode == 0) {
                                mode = AppOpsQCompat.checkOpNoThrow(
                                    manager,
                                    op,
                                    myUid,
                                    AppOpsQCompat.getOpPackageName(context)
                                )
                            }
                        } else if (sdk >= 23) {
                            // API 23 to 28 note the op as a proxy for packageName instead.
                            mode = AppOpsCompat.noteProxyOpNoThrow(
                                AppOpsCompat.getSystemService(context, AppOpsManager::class.java),
                                op,
                                packageName
                            )
                        }
                    } else if (sdk >= 23) {
                        mode = AppOpsCompat.noteProxyOpNoThrow(
                            AppOpsCompat.getSystemService(context, AppOpsManager::class.java),
                            op,
                            packageName
                        )
                    }
                    if (mode != 0) {
                        return -2
                    }
                }
                return 0
            }
            return -1
        }

        /**
         * FILL takes the larger ratio so the source covers the target; FIT takes the smaller so it
         * fits inside. For example, 200x100 into 100x100 gives 1.0 with FILL and 0.5 with FIT. A
         * zero source side gives Infinity or NaN instead of throwing.
         */
        @JvmStatic
        fun computeScale(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, mode: ScaleMode): Double {
            val widthRatio = dstWidth.toDouble() / srcWidth
            val heightRatio = dstHeight.toDouble() / srcHeight
            return when (mode) {
                ScaleMode.FILL -> Math.max(widthRatio, heightRatio)
                ScaleMode.FIT -> Math.min(widthRatio, heightRatio)
            }
        }

        /**
         * On API 28 and up, requireViewById throws its own exception if fragment_container is
         * missing. The fallback throws IllegalArgumentException.
         */
        @JvmStatic
        fun findNavigationController(activity: Activity): NavigationController {
            val view: View
            if (Build.VERSION.SDK_INT >= 28) {
                view = ActivityViewLookup.requireViewById(activity, R.id.fragment_container) as View
            } else {
                view = activity.findViewById<View>(R.id.fragment_container)
                    ?: throw IllegalArgumentException("ID does not reference a View inside this Activity")
            }
            // The walk starts at the container itself and climbs while each parent is a View. It
            // returns the first NavController held under nav_controller_view_tag, and throws
            // IllegalStateException if no view on the way holds one.
            return generateSequence(view) { it.parent as? View }
                .mapNotNull { it.getTag(androidx.navigation.R.id.nav_controller_view_tag) as? NavigationController }
                .firstOrNull()
                ?: throw IllegalStateException("Activity $activity does not have a NavController set on 2131362629")
        }

        /**
         * Clears the unthemed entries of a platform ThemedResourceCache through reflection. Each
         * failed step is logged and turns the call into a no-op.
         */
        @JvmStatic
        fun flushThemedResourceCache(cache: Any?) {
            if (!themedResourceCacheClassFetched) {
                try {
                    themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache")
                } catch (e: ClassNotFoundException) {
                    Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e)
                }
                themedResourceCacheClassFetched = true
            }
            val cacheClass = themedResourceCacheClass
            if (cacheClass != null) {
                if (!unthemedEntriesFieldFetched) {
                    try {
                        val field = cacheClass.getDeclaredField("mUnthemedEntries")
                        unthemedEntriesField = field
                        field.isAccessible = true
                    } catch (e: NoSuchFieldException) {
                        Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e)
                    }
                    unthemedEntriesFieldFetched = true
                }
                val field = unthemedEntriesField
                if (field != null) {
                    val entries: LongSparseArray<*>? = try {
                        // cache must be a ThemedResourceCache instance. Only
                        // IllegalAccessException is caught here, so a null or other object lets
                        // Field.get's exception escape.
                        field.get(cache) as LongSparseArray<*>?
                    } catch (e: IllegalAccessException) {
                        Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e)
                        null
                    }
                    entries?.clear()
                }
            }
        }

        /**
         * Lets callback-style code produce a ListenableFuture: source gets a Completer and
         * completes the future through it.
         */
        @JvmStatic
        fun <T> createContainer(source: CallbackToFutureAdapter.Resolver<T>): ListenableFuture<T> {
            // The completer gets the future before attachCompleter runs; the source class is the
            // default tag, and a failing attach fails the future instead of throwing to the caller.
            return CallbackToFutureAdapter.getFuture(source)
        }

        /**
         * Resolves md_item_selector from the dialog's context. Only a RippleDrawable is
         * recoloured, using md_ripple_color resolved from windowContext, and a colour of 0 leaves
         * the ripple unchanged.
         */
        @JvmStatic
        fun getItemSelector(dialog: ModalDialog): Drawable? {
            val context = dialog.context
            val drawable = MDUtil.resolveDrawable(
                context,
                attr = com.afollestad.materialdialogs.R.attr.md_item_selector
            )
            if (drawable is RippleDrawable) {
                val rippleColor = MDUtil.resolveColor(
                    dialog.windowContext,
                    attr = com.afollestad.materialdialogs.R.attr.md_ripple_color
                )
                if (rippleColor != 0) {
                    drawable.setColor(ColorStateList.valueOf(rippleColor))
                }
            }
            return drawable
        }

        /**
         * Returns the global Koin container. Calling it before Koin starts throws
         * IllegalStateException instead of returning null.
         */
        @JvmStatic
        fun getKoin(): DependencyGraph = GlobalGraph.getOrNull()
            ?: throw IllegalStateException("KoinApplication has not been started")

        /**
         * Returns a mutated wrapper of the loaded drawable. If the resource loads as null,
         * tinted!! throws NullPointerException.
         */
        @JvmStatic
        fun getTintedDrawable(drawableRes: Int, context: Context, color: Int): Drawable {
            val drawable = DrawableLoader.getDrawable(context, drawableRes)
            val tinted: Drawable?
            if (drawable != null) {
                tinted = DrawableWrapping.wrap(drawable).mutate()
                drawable.setTint(color)
            } else {
                tinted = null
            }
            return tinted!!
        }

        /**
         * Joins the class's full name, the qualifier value and scopeQualifier with colons. A null
         * qualifier leaves the middle empty, for example "com.x.Repo::" followed by
         * scopeQualifier's toString().
         */
        @JvmStatic
        fun indexKey(clazz: KClass<*>, qualifier: QualifierKey?, scopeQualifier: QualifierKey): String {
            val value = qualifier?.value ?: ""
            return clazz.getFullName() + ":" + value + ":" + scopeQualifier
        }

        /**
         * Runs the callbacks in list order on the same dialog. The first one that throws stops the
         * rest.
         */
        @JvmStatic
        fun invokeAll(callbacks: List<(ModalDialog) -> Any?>, dialog: ModalDialog) {
            for (callback in callbacks) {
                callback.invoke(dialog)
            }
        }

        /**
         * find() accepts a match anywhere in the input, not only across the whole string; for
         * example, pattern "ab" matches "xaby".
         */
        @JvmStatic
        fun matches(input: String, pattern: Pattern): Boolean {
            return pattern.matcher(input).find()
        }

        /**
         * size - 1 < 0 holds only for an empty list. A null first element is also returned as
         * null, so null does not prove the list is empty.
         */
        @JvmStatic
        fun firstItemOrNull(list: List<*>): Any? {
            if (list.size - 1 < 0) {
                return null
            }
            return list[0]
        }

        /**
         * An empty or null host never matches, and an exact match returns true. Otherwise host
         * must end with a StringVault-decoded string followed by domain.
         */
        @JvmStatic
        fun hostMatches(host: String?, domain: String): Boolean {
            if (!TextUtils.isEmpty(host)) {
                if (host != domain) {
                    return host!!.endsWith(StringVault.decode(-2395442177838196L, StringVault.table) + domain)
                }
                return true
            }
            return false
        }

        /**
         * Tests the parsed url's host against two domains kept in StringVault. An empty url, or
         * one with no host, gives false because hostMatches rejects an empty host.
         */
        @JvmStatic
        fun isKnownHost(url: String?): Boolean {
            if (!TextUtils.isEmpty(url)) {
                val uri = Uri.parse(url)
                if (uri != null) {
                    val host = uri.host
                    val table = StringVault.table
                    if (hostMatches(host, StringVault.decode(-2395553846987892L, table)) ||
                        hostMatches(host, StringVault.decode(-2395605386595444L, table))
                    ) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Compiles regex on every call, so an invalid regex throws PatternSyntaxException before
         * any matching.
         */
        @JvmStatic
        @Throws(PatternNotFoundException::class)
        fun findGroup(group: Int, regex: String, input: String): String? =
            findGroupOrThrow(input, Pattern.compile(regex), group)

        /**
         * Returns the chosen group of the first match. A group that did not take part gives null,
         * and an index beyond the pattern's groups throws IndexOutOfBoundsException.
         */
        @JvmStatic
        @Throws(PatternNotFoundException::class)
        fun findGroupOrThrow(input: String, pattern: Pattern, group: Int): String? {
            val m = pattern.matcher(input)
            if (!m.find()) {
                val message = "Failed to find pattern \"" + pattern.pattern() + "\""
                // The input is quoted in the message only when it is 1024 characters or fewer.
                val detailed = if (input.length <= 1024) message + " inside of \"" + input + "\"" else message
                throw PatternNotFoundException(detailed)
            }
            return m.group(group)
        }

        /**
         * Tries the patterns in order and returns the matcher of the first one that finds a match,
         * left on that match. If none match, the thrown exception names the first pattern tried;
         * an empty array gets its own message.
         */
        @JvmStatic
        fun findFirstMatch(input: String, patterns: Array<Pattern>): Matcher {
            var error: PatternNotFoundException? = null
            for (pattern in patterns) {
                val matcher = pattern.matcher(input)
                if (matcher.find()) {
                    return matcher
                }
                if (error == null) {
                    error = PatternNotFoundException(
                        "Failed to find pattern \"" + pattern.pattern() + "\"" +
                                (if (input.length <= 1000) "inside of \"" + input + "\"" else "")
                    )
                }
            }
            throw error ?: PatternNotFoundException("Empty patterns array passed to matchMultiplePatterns")
        }

        /**
         * first must be as long as second or one character longer, or IllegalArgumentException is
         * thrown. Characters alternate, starting with first; for example, "ace" and "bd" give
         * "abcde".
         */
        @JvmStatic
        fun interleave(first: String, second: String): String {
            val diff = first.length - second.length
            if (diff < 0 || diff > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val maxLength = second.length + first.length
            return StringBuilder(maxLength).apply {
                for (i in 0 until first.length) {
                    append(first[i])
                    if (second.length > i) {
                        append(second[i])
                    }
                }
            }.toString()
        }

        @JvmStatic
        fun fixEditorHint(editor: EditorInfo, connection: InputConnection?, textView: TextView) {
            if (connection != null && editor.hintText == null) {
                // Walks up the view hierarchy without acting on any parent
                var parent = textView.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        /**
         * The list is changed in place: a spacer is put at index 0 before the set plays all the
         * animators together. An empty list gives a 0 ms spacer.
         */
        @JvmStatic
        fun playAnimatorsTogether(set: AnimatorSet, animators: ArrayList<Animator>) {
            val size = animators.size
            var maxDuration = 0L
            for (i in 0 until size) {
                val animator = animators[i]
                // Each animator ends at its startDelay plus its duration. For example, 300 ms with
                // a 100 ms delay and 350 ms with no delay give 400.
                maxDuration = Math.max(maxDuration, animator.duration + animator.startDelay)
            }
            // An empty animator spanning the longest animation fixes the set's total duration
            val spacer: Animator = ValueAnimator.ofInt(0, 0)
            spacer.duration = maxDuration
            animators.add(0, spacer)
            set.playTogether(animators)
        }

        /**
         * Caps the shorter side at 0x800 (2048) pixels and keeps the aspect ratio. For example,
         * 3000x6000 becomes 2048x4096, while 1000x5000 comes back as the same instance. Scaling
         * uses no filtering.
         */
        @JvmStatic
        fun downscaleBitmap(bitmap: Bitmap): Bitmap {
            val maxDimensionSize = 0x800
            var bitmapWidth = bitmap.width
            var bitmapHeight = bitmap.height
            when {
                bitmapWidth < bitmapHeight -> when {
                    maxDimensionSize < bitmapWidth -> {
                        val ratio = bitmapHeight.toFloat() / bitmapWidth.toFloat()
                        bitmapWidth = maxDimensionSize
                        bitmapHeight = (maxDimensionSize * ratio).roundToInt()
                    }
                    else -> return bitmap
                }
                maxDimensionSize < bitmapHeight -> {
                    val ratio = bitmapWidth.toFloat() / bitmapHeight.toFloat()
                    bitmapWidth = (maxDimensionSize * ratio).roundToInt()
                    bitmapHeight = maxDimensionSize
                }
                else -> return bitmap
            }
            return Bitmap.createScaledBitmap(
                bitmap,
                bitmapWidth,
                bitmapHeight,
                false
            )
        }

        /**
         * A null layout gives false. Otherwise the result is true when any button is visible, or,
         * with no visible button, when the checkbox prompt is visible.
         */
        @JvmStatic
        fun hasCheckedPrompt(layout: DialogActionButtonLayout?): Boolean {
            if (layout != null) {
                if (layout.visibleButtons.size == 0) {
                    if (!layout.checkBoxPrompt.isVisible) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        /**
         * Resolves resId to text and hands it to toastMsg; duration goes straight to Toast, for
         * example Toast.LENGTH_SHORT.
         */
        @JvmStatic
        fun toastResId(resId: Int, context: Context, duration: Int) {
            val string = context.getString(resId)
            toastMsg(context, duration, string)
        }

        @JvmStatic
        fun toastMsg(context: Context, duration: Int, message: String) {
            Toast.makeText(context, message, duration).show()
        }
    }

    /**
     * subscribeActual does the work. The NullPointerException catch comes first, so such errors
     * pass through as they are instead of being wrapped.
     */
    override fun subscribe(observer: TaskObserver) {
        try {
            subscribeActual(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            // Errors that handleThrowable rethrows never reach HtmlUtils.reportError.
            ErrorChecks.handleThrowable(e)
            HtmlUtils.reportError(e)
            // Only a NullPointerException may leave this method, so the failure rides along as its cause
            val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
            wrapped.initCause(e)
            throw wrapped
        }
    }

    /**
     * Subclasses do the subscription here; anything they throw is handled by subscribe.
     */
    abstract fun subscribeActual(observer: TaskObserver)
}
