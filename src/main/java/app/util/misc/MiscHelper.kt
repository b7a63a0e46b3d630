/*
 * One class implements many small callback, factory and Glide interfaces, and the type int given
 * at construction picks which branch call and toString take. The companion holds helpers that keep
 * no state: opening an HTTP GET connection, deriving a cache file name from a URL hash, formatting
 * colors, building HTML labels and song dialog arguments, and drawing a drawable into a bitmap
 * with separate corner rounding. The instance side adds a GIF encoder that writes the raw source
 * buffer, a page transform that shrinks neighbouring pages, and providers for a TreeSet and the
 * session manager.
 */
package app.util.misc

import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.extractor.HtmlUtils
import code.neon.app.musicplayer.appwidgets.AppWidgetClassic
import code.neon.app.musicplayer.dialogs.SongDetailDialog
import code.neon.app.musicplayer.model.Song
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import com.google.firebase.perf.session.SessionManager
import strings.StringDecoder
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.TreeSet
import kotlin.math.abs
import kotlin.math.max

/**
 * Only call (22 versus any other value) and toString (15) read type; the secondary constructors
 * pin it to 7 and 8 and discard their arguments.
 */
class MiscHelper(@JvmField val type: Int) : ca.n_2, cj.m_2, dg.a_2, com.google.gson.internal.ObjectConstructor<Any?>, co.a_2, lm.a_2, lm.d_2, k3.e_2,
    ql.a_2, ht.g_2, x1.b_2, ResourceEncoder<GifDrawable> {

    constructor(source: ai.z_2) : this(7)

    constructor(values: IntArray, animator: ValueAnimator) : this(8)

    @Synchronized
    fun getAppWidget(): AppWidgetClassic {
        // The widget is created on the first call and shared after that; the synchronized lock
        // stops two calls on this object from both creating one.
        if (AppWidgetClassic.instance == null) {
            AppWidgetClassic.instance = AppWidgetClassic()
        }
        return AppWidgetClassic.instance!!
    }

    companion object {
        @Volatile
        @JvmField
        var instance: MiscHelper? = null

        @JvmStatic
        @Throws(IOException::class)
        fun openConnection(address: String): ak.d_2 {
            // connect() runs here, so network failures surface as IOException from this call
            // rather than later; the connected object is then wrapped with the flag 1.
            val url = URL(address)
            val httpURLConnection = url.openConnection() as HttpURLConnection
            httpURLConnection.requestMethod = "GET"
            httpURLConnection.connect()
            return ak.d_2(httpURLConnection, 1)
        }

        @JvmStatic
        fun hashedFileName(url: String): String {
            var extension: String
            // A dot after the last slash with at most four characters after it counts as an
            // extension: "a/b.jpeg" (length 8, dot at 3) gives 3 + 6 = 9 > 8 and keeps "jpeg",
            // while "a/b.abcde" (length 9) gives 9 <= 9 and falls back.
            val nameIndex = url.lastIndexOf('.')
            val slashIndex = url.lastIndexOf('/')

            // Only a short suffix after the last path segment counts as an extension
            if (nameIndex == -1 || nameIndex <= slashIndex || nameIndex + 6 <= url.length) {
                // The fallback is a decoded constant; if it is empty, the returned name is the
                // bare hash.
                extension = StringDecoder.decode(-2886962530159732L, StringDecoder.table)
            } else {
                extension = url.substring(nameIndex + 1, url.length)
            }

            val hash = try {
                // The URL bytes, in the platform default charset, are digested with the algorithm
                // named by a decoded string, and each digest byte is appended through a decoded
                // format pattern.
                val digest = MessageDigest.getInstance(StringDecoder.decode(-2899181712116852L, StringDecoder.table))
                    .digest(url.toByteArray(Charset.defaultCharset()))
                val buffer = StringBuffer()
                for (value in digest) {
                    buffer.append(String.format(StringDecoder.decode(-2899198891986036L, StringDecoder.table), value))
                }
                buffer.toString()
            } catch (e: NoSuchAlgorithmException) {
                // The checked exception is wrapped in an unchecked one, so callers need not
                // declare it; it only occurs if the runtime lacks the algorithm.
                throw IllegalStateException(e)
            }
            return if (TextUtils.isEmpty(extension)) hash else hash + StringDecoder.decode(-2886953940225140L, StringDecoder.table) + extension
        }

        @JvmStatic
        fun formatRgba(owner: MiscHelper, argbColor: Int): String {
            return String.format(
                Locale.getDefault(),
                StringDecoder.decode(-48448709004404L, StringDecoder.table),
                Color.red(argbColor),
                Color.green(argbColor),
                Color.blue(argbColor),
                Color.alpha(argbColor)
            )
        }

        @JvmStatic
        fun buildSpannedText(context: Context, labelResId: Int, value: String): Spanned {
            // The label text and the value are spliced between decoded fragments into HTML source
            // before parsing, so any markup inside value is parsed rather than shown literally.
            return HtmlUtils.fromHtml(
                StringDecoder.decode(-100928914394228L, StringDecoder.table) +
                        context.resources.getString(labelResId) +
                        StringDecoder.decode(-100946094263412L, StringDecoder.table) +
                        value
            )
        }

        @JvmStatic
        fun newSongDetailDialog(song: Song): SongDetailDialog {
            val dialog = SongDetailDialog()
            // bundleOf stores the song under a decoded key and throws IllegalArgumentException if
            // Song is not a type a Bundle can hold.
            val args = androidx.core.os.bundleOf(
                StringDecoder.decode(-100877374786676L, StringDecoder.table) to song
            )
            dialog.arguments = args
            return dialog
        }

        @JvmStatic
        fun roundCorners(
            drawable: Drawable?,
            width: Int,
            height: Int,
            topLeft: Float,
            topRight: Float,
            bottomLeft: Float,
            bottomRight: Float,
        ): Bitmap? {
            // A null drawable returns null before any bitmap is allocated.
            if (drawable == null) {
                return null
            }
            // A width or height of zero or less makes createBitmap throw. The drawable is first
            // rendered without clipping into a scratch bitmap, and its bounds stay changed to the
            // target size afterwards.
            val sourceBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val sourceCanvas = Canvas(sourceBitmap)
            drawable.setBounds(0, 0, width, height)
            drawable.draw(sourceCanvas)

            val outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(outputBitmap)
            // The clamped shader makes the path fill copy source pixels at the same positions, so
            // everything outside the path stays transparent.
            val paint = Paint().apply {
                shader = BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                isAntiAlias = true
            }
            val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())

            val path = Path().apply {
                // Each corner is a quadratic curve whose control point is the rectangle corner,
                // with the radius as the inset along both edges: with width 100 and topRight 10,
                // the top edge runs to (90, 0) and then curves to (100, 10). Radii larger than
                // half a side make the edges cross.
                moveTo(rect.left + topLeft, rect.top)
                // Top edge and top-right corner
                lineTo(rect.right - topRight, rect.top)
                quadTo(rect.right, rect.top, rect.right, rect.top + topRight)
                // Right edge and bottom-right corner
                lineTo(rect.right, rect.bottom - bottomRight)
                quadTo(rect.right, rect.bottom, rect.right - bottomRight, rect.bottom)
                // Bottom edge and bottom-left corner
                lineTo(rect.left + bottomLeft, rect.bottom)
                quadTo(rect.left, rect.bottom, rect.left, rect.bottom - bottomLeft)
                // Left edge and top-left corner
                lineTo(rect.left, rect.top + topLeft)
                quadTo(rect.left, rect.top, rect.left + topLeft, rect.top)
                close()
            }

            canvas.drawPath(path, paint)
            return outputBitmap
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
        // Throws NameNotFoundException for a package that is not installed.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    fun createOpenHelper(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // A new factory is built on each call.
        return FrameworkSQLiteOpenHelperFactory().create(configuration)
    }

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        // SOURCE makes Glide cache the original data, which encode writes out from the drawable's
        // buffer.
        return EncodeStrategy.SOURCE
    }

    override fun a(value: Int, action: pl.a_2?) {
        // The message is built but not used
        String.format(
            "NumberPicker is %s to %d",
            if (action == pl.a_2.MANUAL) "manually set" else if (action == pl.a_2.INCREMENT) "incremented" else "decremented",
            value
        )
    }

    override fun call(o: Any?): Any? {
        // Type 22 passes its argument through after the operation hook; every other type treats
        // the argument as a Throwable, runs the error hook and returns it unchanged. An argument
        // of the wrong type throws ClassCastException.
        when (type) {
            22 -> {
                val value = o as dt.e_2?
                // The hook result is only null-checked
                st.Plugins.instance.operationHook()
                return value
            }
            else -> {
                val error = o as Throwable?
                st.Plugins.instance.errorHook()
                return error
            }
        }
    }

    override fun f(): Boolean {
        // Always answers true.
        return true
    }

    override fun encode(data: Resource<GifDrawable>, file: File, options: Options): Boolean {
        val drawable = data.get()
        // Returning false reports the failed cache write to Glide instead of throwing.
        return try {
            ByteBufferUtil.toFile(drawable.buffer, file)
            true
        } catch (e: IOException) {
            Log.isLoggable("GifEncoder", 5)
            false
        }
    }

    override fun get(): Any? {
        // Returns the session manager singleton after passing it through a requireNonNull check
        // with a fixed message.
        val sessionManager = SessionManager.getInstance()
        app.media.mime.AppUtils.requireNonNull(sessionManager, "Cannot return null from a non-@Nullable @Provides method")
        return sessionManager
    }

    override fun construct(): Any? {
        // Gson fills the returned set, so the elements must be comparable by natural order, or
        // adding them throws ClassCastException.
        return TreeSet<Any?>()
    }

    override fun m(fraction: Float, start: Float, end: Float): dg.FadeModeResult {
        val alpha = dg.w_2.e(start, end, fraction, 0, 255)
        return dg.FadeModeResult(255, alpha, true)
    }

    override fun n(view: View, position: Float) {
        val width = view.width
        val height = view.height
        // Pages more than one page width away on either side get full alpha and a vertical scale
        // of 0.7, but keep their last scaleX and translationX.
        if (position < -1.0f) {
            view.alpha = 1.0f
            view.scaleY = 0.7f
            return
        }
        if (position <= 1.0f) {
            // Inside the range, scale shrinks linearly but stops at 0.85, and translationX offsets
            // the shrink: with width 400, height 200 and position -0.5, scale is 0.85, the margins
            // are 15 and 30, and translationX is 30 - 7.5 = 22.5; position 0.5 gives -22.5.
            val scale = max(0.85f, 1f - abs(position))
            val shrink = 1f - scale
            val verticalMargin = height * shrink / 2f
            val horizontalMargin = width * shrink / 2f
            view.translationX = if (position < 0.0f) horizontalMargin - verticalMargin / 2f else verticalMargin / 2f - horizontalMargin
            view.scaleX = scale
            view.scaleY = scale
            return
        }
        view.alpha = 1.0f
        view.scaleY = 0.7f
    }

    override fun run() {
    }

    override fun shutdown() {
    }

    override fun toString(): String {
        return when (type) {
            // Type 15 reports itself as EmptyAction; every other type uses the default identity
            // string.
            15 -> "EmptyAction"
            else -> super.toString()
        }
    }
}
