/*
 * Bundles many unrelated callbacks in one class: the constructor's type code picks the branch
 * taken in call and test, and the other overrides ignore it. Companion state is shared by all
 * instances: alphaFallback and the two transform flags start true and switch off for good after
 * the first NoSuchMethodError. The reflected setFrame method and mViewFlags field are looked up
 * once, on first use, and the attempt is remembered even when the lookup fails.
 */
package app.util.media

import ai.AppConfig
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.R
import c6.BitmapResult
import com.bumptech.glide.load.resource.SimpleResource
import com.google.gson.internal.LinkedTreeMap as ObjectMap
import com.google.gson.internal.ObjectConstructor as ObjectMapFactory
import co.InstanceSupplier
import code.neon.app.musicplayer.appwidgets.AppWidgetCircle
import com.google.firebase.perf.config.RemoteConfigManager
import dg.Bounds
import dg.BoundsEvaluator
import dg.TransitionMath
import dt.Operation
import hb.TimeSource
import hn.ListResetter
import ht.Mapper
import ht.Stream
import app.ui.ProgressCurve
import com.bumptech.glide.load.Options as LoadOptions
import app.pager.PageTransformer as PageAnimator
import androidx.palette.graphics.Palette.Builder as PaletteBuilder
import lm.ExtractorSource
import lm.RetrieverSource
import m2.PreferenceSummarizer
import com.bumptech.glide.load.engine.Resource
import app.extractor.HtmlUtils
import r2.Receiver
import st.Plugins
import ta.Condition
import uc.Registrar
import app.media.mime.AppUtils
import x1.ResultCallback
import app.transform.Transformer
import app.manager.Module
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.math.abs
import kotlin.math.pow

open class MediaCompat(
    private val type: Int,
) : Transformer, ObjectMapFactory<Any>, BoundsEvaluator, InstanceSupplier, TimeSource, ListResetter,
    PreferenceSummarizer, ExtractorSource, RetrieverSource, ProgressCurve, Receiver, PageAnimator, Mapper,
    Condition, Registrar, ResultCallback, Module {

    /**
     * The AppConfig is ignored; type 7 sends call down its Stream branch and makes test return
     * true.
     */
    constructor(appConfig: AppConfig) : this(7)

    override fun accept(o: Any?) {
    }

    override val currentTime: Long get() = System.currentTimeMillis()

    override fun get(): RemoteConfigManager {
        val manager = RemoteConfigManager.getInstance()
        AppUtils.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method")
        return manager
    }

    /**
     * Creates the shared AppWidgetCircle on first call and returns that same one afterwards, with
     * this object's monitor held across the check and the creation.
     */
    @Synchronized
    fun getWidgetCircle(): AppWidgetCircle {
        if (AppWidgetCircle.instance == null) {
            AppWidgetCircle.instance = AppWidgetCircle()
        }
        return AppWidgetCircle.instance!!
    }

    override fun RectF.insetRect(ratio: Float, bounds: Bounds) {
        // Half the width change, scaled by ratio, comes off each side; for widths 100 and 60 at
        // ratio 0.5 that is 10 per side, so the rect narrows by 20 and its height is untouched.
        val insetH = ((abs(bounds.endWidth - bounds.startWidth)) / 2f) * ratio
        left += insetH
        right -= insetH
    }

    /**
     * Tests whether the start width is larger than the end width.
     */
    override fun Bounds.isWidthGreater(): Boolean {
        return startWidth > endWidth
    }

    override fun evaluate(
        fraction: Float,
        fractionFrom: Float,
        fractionTo: Float,
        startWidth: Float,
        startHeight: Float,
        endWidth: Float,
        endHeight: Float
    ): Bounds {
        // Each width is scaled by the factor taking its own height to the shared height, keeping
        // its aspect ratio: heights 100 and 200 with a lerped 150 give scales 1.5 and 0.75, so
        // widths 80 and 160 both become 120.
        val height = TransitionMath.lerp(startHeight, endHeight, fractionFrom, fractionTo, fraction, true)
        val startScale = height / startHeight
        val endScale = height / endHeight
        return Bounds(startScale, endScale, startWidth * startScale, height, endWidth * endScale, height)
    }

    override fun construct(): ObjectMap<Any, Any> {
        return ObjectMap()
    }

    /**
     * Tries transitionAlpha first; a NoSuchMethodError clears alphaFallback, which also makes
     * setAlphaCompat go straight to plain alpha from then on.
     */
    fun getAlphaCompat(view: View): Float {
        if (alphaFallback) {
            try {
                return view.transitionAlpha
            } catch (e: NoSuchMethodError) {
                alphaFallback = false
            }
        }
        return view.alpha
    }

    override fun transformPage(view: View, position: Float) {
        val width: Int = view.width

        // Cancels the pager's own horizontal offset so every page sits in the same place and only
        // rotation and visibility tell them apart.
        view.translationX = -position * width
        view.cameraDistance = 20000f

        // This open range is one page wide, so of pages one position apart at most one is visible.
        if (position < 0.5 && position > -0.5) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.INVISIBLE
        }

        if (position < -1f) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.alpha = 0f
        } else if (position <= 0f) { // [-1,0]
            view.alpha = 1f
            // At position 0 this gives 360 degrees, at -0.25 it gives 315 and at -1 it gives 180;
            // the next branch mirrors it, reaching -180 at position 1.
            view.rotationX = 180 * (1 - abs(position) + 1f)
        } else if (position <= 1f) { // (0,1]
            view.alpha = 1f
            view.rotationX = -180 * (1 - abs(position) + 1f)
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.alpha = 0f
        }
    }

    /**
     * The exponent is the clamp result divided by 12.0, so a clamp result of 6 gives 2^0.5 ≈
     * 1.414, 0 gives 1 and -12 gives 0.5.
     */
    override fun scaleAt(p: Int): Double {
        val base = 2.0
        return base.pow(HtmlUtils.clamp(p - 12, -12, 12) / 12.0)
    }

    override fun transform(
        source: Resource<*>,
        options: LoadOptions
    ): Resource<*> {
        val bitmap = source.get() as Bitmap?
        val palette = if (bitmap == null) {
            null
        } else {
            val builder = PaletteBuilder(bitmap)
            // Removing the default filters lets every colour, near-black and near-white included,
            // count when building the swatches.
            builder.clearFilters()
            builder.generate()
        }
        return SimpleResource(BitmapResult(bitmap, palette))
    }

    fun View.setViewFlags(nextFlags: Int) {
        if (!setViewFlagsChecked) {
            try {
                // The lookup runs once: setViewFlagsChecked becomes true even if the field is
                // missing, after which every call does nothing.
                setViewFlags = View::class.java.getDeclaredField("mViewFlags")
                setViewFlags!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                //ignore
            }
            setViewFlagsChecked = true
        }
        if (setViewFlags != null) {
            try {
                val viewFlags = setViewFlags!!.getInt(this)
                // Replace only the visibility bits of the current flags
                val newFlags = nextFlags or (viewFlags and 0xc.inv())
                setViewFlags!!.setInt(this, newFlags)
            } catch (e: IllegalAccessException) {
                //ignore
            }
        }
    }

    override fun listPreferenceSummary(preference: Preference): CharSequence? {
        // A preference that is not a ListPreference throws ClassCastException here.
        val listPreference = preference as ListPreference
        val entries: Array<CharSequence>? = listPreference.entries
        val foundIndex = listPreference.findIndexOfValue(listPreference.value)
        val entry = if (foundIndex < 0 || entries == null) null else entries[foundIndex]
        // Shows the not_set string when the value matches no entry or the entry is empty; the else
        // branch looks the index up again and returns that same entry.
        return if (TextUtils.isEmpty(entry)) {
            listPreference.context.getString(R.string.not_set)
        } else {
            val index = listPreference.findIndexOfValue(listPreference.value)
            val e = if (index >= 0 && entries != null) {
                entries[index]
            } else {
                null
            }
            e
        }
    }

    fun View.invokeSetFrame(left: Int, top: Int, right: Int, bottom: Int) {
        if (!setFrameChecked) {
            try {
                // setFrame(int, int, int, int) is looked up only once; a missing method leaves
                // setFrameMethod null and later calls do nothing.
                setFrameMethod = View::class.java.getDeclaredMethod(
                    "setFrame",
                    *arrayOf(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                )
                setFrameMethod!!.setAccessible(true)
            } catch (e: NoSuchMethodException) {
                //ignore
            }
            setFrameChecked = true
        }
        if (setFrameMethod != null) {
            try {
                setFrameMethod!!.invoke(this, left, top, right, bottom)
            } catch (e: IllegalAccessException) {
                //ignore
            } catch (e: InvocationTargetException) {
                // Exceptions thrown inside setFrame surface as a RuntimeException wrapping the
                // original cause, while an IllegalAccessException is dropped.
                throw RuntimeException(e.cause)
            }
        }
    }

    /**
     * Sets the transition alpha of the view, falling back to [View.setAlpha].
     *
     * @param alpha the alpha value
     */
    fun View.setAlphaCompat(alpha: Float) {
        // Shares alphaFallback with getAlphaCompat; the return skips setAlpha when transitionAlpha
        // succeeded.
        if (alphaFallback) {
            try {
                transitionAlpha = alpha
                return
            } catch (e: NoSuchMethodError) {
                alphaFallback = false
            }
        }
        setAlpha(alpha)
    }

    fun transformMatrixToGlobal(view: View, matrix: Matrix) {
        // Has no fallback: once the API is missing, this and later calls leave the matrix
        // unchanged.
        if (transformToGlobalAvailable) {
            try {
                view.transformMatrixToGlobal(matrix)
                return
            } catch (e: NoSuchMethodError) {
                transformToGlobalAvailable = false
                return
            }
        }
    }

    fun transformMatrixToLocal(view: View, matrix: Matrix) {
        // Same pattern with its own flag, so one API failing does not switch off the other.
        if (transformToLocalAvailable) {
            try {
                view.transformMatrixToLocal(matrix)
                return
            } catch (e: NoSuchMethodError) {
                transformToLocalAvailable = false
                return
            }
        }
    }

    override fun call(o: Any?): Any? {
        // Passes the value through after touching the matching plugin hook
        when (type) {
            // Type 22 treats the value as an Operation and every other type as a Stream; null
            // passes either cast, a wrong class throws.
            22 -> {
                val operation = o as Operation?
                Plugins.instance.operationHook()
                return operation
            }
            else -> {
                val stream = o as Stream?
                Plugins.instance.streamHook()
                return stream
            }
        }
    }

    /**
     * A null or non-list argument throws.
     */
    override fun reset(list: Any?) {
        (list as MutableList<*>).clear()
    }

    /** Logs the result only when it is a failure. */
    override fun onResultReceived(code: Int, data: Any?) {
        // Code 9 and any other unlisted value map to an empty message.
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 are logged, with data as the attached Throwable; non-null data of
        // another class throws.
        if (code != 6 && code != 7 && code != 8) {
            return
        }
        Log.e("ProfileInstaller", message, data as Throwable?)
    }

    override fun setExtractorSource(extractor: MediaExtractor, source: Any?) {
        // The source must be a ParcelFileDescriptor; the extractor reads from its underlying
        // descriptor.
        extractor.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any?) {
        retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    override fun test(o: Any?): Boolean {
        // Type 15 throws NullPointerException; every other type, 11 included, passes.
        when (type) {
            11 -> return true
            15 -> throw NullPointerException()
            else -> return true
        }
    }

    companion object {
        @Volatile
        var instance: MediaCompat? = null
        /**
         * True until transitionAlpha first throws NoSuchMethodError, then false for the process.
         */
        var alphaFallback: Boolean = true
        var setFrameMethod: Method? = null
        var setFrameChecked: Boolean = false
        var setViewFlags: Field? = null
        var setViewFlagsChecked: Boolean = false
        var transformToGlobalAvailable: Boolean = true
        var transformToLocalAvailable: Boolean = true
        var primaryInstance: MediaCompat? = null
        var secondaryInstance: MediaCompat? = null
    }
}
