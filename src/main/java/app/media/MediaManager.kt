/*
 * One class serves several unrelated roles, and holder and count are reread in each role's own
 * way. Its roles are a ViewPager page scaler, a Glide transformer that compresses bitmaps to
 * bytes, a capped list with snapshots, a weak bitmap cache keyed by CacheKey, a download finisher
 * for HomeActivity, and a click dispatcher keyed by view id. Each method casts holder to the type
 * its role expects. Calling a method on an instance built for another role therefore throws
 * ClassCastException.
 */
package app.media

import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.text.TextUtils
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.rennolix.mp4mp3.app.HomeActivity
import com.rennolix.mp4mp3.app.downloads.DownloadsActivity
import com.rennolix.mp4mp3.videodownloader.WebViewSampleActivity
import com.bumptech.glide.Glide
import com.rennolix.mp4mp3.videodownloader.R

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.Serializable
import java.lang.ref.WeakReference
import java.net.URL
import java.util.Collections
import java.util.LinkedHashMap

import com.bumptech.glide.load.resource.bytes.BytesResource as ByteArrayResource
import app.common.StringDecoder
import app.common.Settings2
import dialogs.AlertBuilder
import download.DownloadTask
import app.image.ImageRequestManager
import com.bumptech.glide.load.Options as LoadOptions
import com.bumptech.glide.load.engine.Resource
import app.musicplayer.cache.CacheEntry
import app.musicplayer.cache.CacheKey
import app.options.DownloadMode
import app.options.DownloadOptions
import app.pager.PageTransformer
import app.transform.Transformer
import app.ui3.ActionRunnable2
import app.ui3.ClickHandler
import app.ui3.DialogClickListener3
import app.ui3.FileTask
import app.ui3.HomeActionListener
import app.ui3.HomeImageCallback
import app.ui3.VersionCheckTask

// What holder and count hold depends on the constructor that built the instance.
open class MediaManager : PageTransformer, ClickHandler, Transformer {
    /**
     * The runtime type selects the working role: a LinkedHashMap for the cache, a CompressFormat
     * for transform, an ArrayList for snapshot and replaceAll, a DownloadMode for toOptions, a
     * ViewPager for transformPage, a HomeActivity for finishDownload and a HomeActionListener for
     * handleClick.
     */
    @JvmField
    var holder: Any? = null

    /**
     * Used in turn as compress quality, list cap, rename retry count, puts since the last prune,
     * page offset in pixels, or clicked view id.
     */
    @JvmField
    var count: Int = 0

    /** The line of a token that the brace matcher keeps, made with the token and its line. */
    val line: Int get() = count

    /** The weak image cache (kind 2): its entries by key, its puts since the last prune, and the prune. */
    @Suppress("UNCHECKED_CAST")
    val cache: LinkedHashMap<CacheKey, ArrayList<CacheEntry>> get() = holder as LinkedHashMap<CacheKey, ArrayList<CacheEntry>>
    /**
     * Delegates to count, so reading or writing this property reads or writes count itself.
     */
    var operationsSinceCleanUp: Int by this::count
    fun cleanUp() = prune()

    constructor(count: Int, serializable: Serializable) {
        this.count = count
        holder = serializable
    }

    constructor(holder: Any?, count: Int) {
        this.holder = holder
        this.count = count
    }

    /**
     * Kind 2 makes an empty cache map, and kind 11 sets JPEG at quality 100 for transform. Any
     * other kind makes an empty list capped at 128 for replaceAll.
     */
    constructor(kind: Int) {
        when (kind) {
            2 -> holder = LinkedHashMap<CacheKey, ArrayList<CacheEntry>>()
            11 -> {
                holder = Bitmap.CompressFormat.JPEG
                count = 100
            }

            else -> {
                holder = ArrayList<Any?>()
                count = 128
            }
        }
    }

    /**
     * Leaves holder null and count 0; transformPage fills holder lazily and createDefault sets a
     * DownloadMode.
     */
    constructor()

    companion object {
        @JvmStatic
        fun createDefault(): MediaManager {
            // Count stays 0, so toOptions on this instance yields options with 0 and the default
            // mode.
            return MediaManager().apply {
                holder = DownloadMode.DEFAULT
            }
        }
    }

    fun toOptions(): DownloadOptions {
        // Throws unless holder is a non-null DownloadMode.
        return DownloadOptions(count, holder as DownloadMode)
    }

    @Suppress("UNCHECKED_CAST")
    fun prune() {
        // Resetting here lets put count afresh toward the next prune.
        count = 0
        val iterator = (holder as LinkedHashMap<CacheKey, ArrayList<CacheEntry>>).values.iterator()
        while (iterator.hasNext()) {
            val list = iterator.next()
            // A list with no entries, or whose single bitmap has been collected, loses its key
            // without entering the index loop.
            if (list.size <= 1) {
                if (list.firstOrNull()?.bitmapRef?.get() == null) {
                    iterator.remove()
                }
                continue
            }
            val size = list.size
            var numPruned = 0
            for (i in 0 until size) {
                // Subtracting numPruned keeps the index on the next unchecked entry after
                // removals. With [live, dead, dead, live], i=1 removes index 1, i=2 checks index 1
                // again and removes it, and i=3 checks index 1, now the live one.
                val index = i - numPruned
                if (list[index].bitmapRef.get() == null) {
                    list.removeAt(index)
                    numPruned++
                }
            }
            // Keys whose entries have all been collected are dropped so the map keeps no empty
            // lists.
            if (list.isEmpty()) {
                iterator.remove()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun snapshot(): List<Any?> {
        // Copying under the same lock as replaceAll means the returned list never changes
        // afterwards.
        return Collections.unmodifiableList(ArrayList(holder as ArrayList<Any?>))
    }

    fun finishDownload(task: DownloadTask) {
        // holder must be the HomeActivity. Count is reset so renameWithRetry gets a full budget of
        // ten retries for this task.
        val activity = holder as HomeActivity
        val table = StringDecoder.table
        val baseUrl = Settings2.baseUrl
        count = 0
        try {
            val originPath: String = task.filePath
            val suffix = task.suffix
            // An empty or null suffix selects one decoded name; otherwise a decoded prefix is
            // joined to the suffix.
            val fileName = if (TextUtils.isEmpty(suffix)) {
                StringDecoder.decode(-1721682068180084L, table)
            } else {
                StringDecoder.decode(-1721703543016564L, table) + suffix
            }
            // Two successive replacements swap title-based parts of originPath, the first for
            // outputName plus that name. str6 is derived from originPath separately for the
            // delayed FileTask.
            val mergedPath: String = originPath.replace(
                task.title + StringDecoder.decode(-1721712132951156L, table),
                task.outputName + fileName
            )
                .replace(
                    task.title + StringDecoder.decode(-1721742197722228L, table),
                    StringDecoder.decode(-1721750787656820L, table)
                )
            val str6: String = originPath.replace(
                task.title + StringDecoder.decode(-1721755082624116L, table),
                StringDecoder.decode(-1721785147395188L, table)
            )
            // The temp-file delete and the FileTask post go ahead whether or not this first rename
            // attempt succeeded.
            renameWithRetry(File(originPath), File(mergedPath))
            try {
                File(task.tempPath).delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Handler() with no argument binds to the calling thread's Looper, so finishDownload
            // must run on a Looper thread.
            Handler().postDelayed(FileTask(str6, 0), 1500L)
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
        // Without a thumbnail URL the activity gets null at once. Otherwise Glide loads the URL
        // and HomeImageCallback receives the result.
        if (TextUtils.isEmpty(task.thumbnailUrl)) {
            HomeActivity.applyThumbnail(task, null, activity)
            return
        }
        val request =
            (Glide.with(activity) as ImageRequestManager).asPlainDrawable()
                .load(task.thumbnailUrl)
        request.into(HomeImageCallback(this, task, 1))
    }

    fun renameWithRetry(file: File, file2: File) {
        var renamed = false
        try {
            renamed = file.renameTo(file2)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Each failed attempt schedules another 350 ms later through ActionRunnable2, carrying
        // this and both files. Once count reaches 10, failures are no longer rescheduled.
        if (!renamed && count < 10) {
            count++
            Handler().postDelayed(ActionRunnable2(this, file, file2), 350L)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun put(key: CacheKey, bitmap: Bitmap, map: Map<String, String>, size: Int) {
        // Each key's list is kept in descending size order. For sizes [300, 200, 100], a new
        // bitmap of size 200 skips 300 and is inserted at index 1, giving [300, 200 new, 200,
        // 100].
        val list = (holder as LinkedHashMap<CacheKey, ArrayList<CacheEntry>>).getOrPut(key) {
            ArrayList()
        }
        val identityHashCode = System.identityHashCode(bitmap)
        val entry = CacheEntry(
            identityHashCode, WeakReference<Bitmap>(bitmap), map, size
        )
        val listSize = list.size
        var index = 0
        while (true) {
            if (index >= listSize) {
                list.add(entry)
                break
            }
            val other = list[index]
            if (size < other.size) {
                index++
            } else if (other.identityHashCode == identityHashCode && other.bitmapRef.get() === bitmap) {
                list[index] = entry
                break
            } else {
                list.add(index, entry)
                break
            }
        }
        // The post-increment is tested first. From 0, puts one to ten raise count to 10, and the
        // eleventh sees 10 and prunes, which sets count back to 0.
        if (count++ >= 10) {
            prune()
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun replaceAll(list: List<Any?>): Boolean {
        val arrayList = holder as ArrayList<Any?>
        arrayList.clear()
        val size = list.size
        // This local shadows the field and caps the copy. With the default cap of 128, a 200-item
        // list keeps its first 128.
        val count = this.count
        if (size > count) {
            val sublist = list.subList(0, count)
            return arrayList.addAll(sublist)
        }
        // addAll returns false when nothing is added, such as for an empty input or a cap of 0.
        return arrayList.addAll(list)
    }

    override fun transform(
        resource: Resource<*>,
        options: LoadOptions?,
    ): Resource<*> {
        // Compresses with holder as the format and count as the quality, JPEG at 100 for kind 11,
        // and returns the bytes as a new resource.
        val byteArrayOutputStream = ByteArrayOutputStream()
        (resource.get() as Bitmap).compress(
            holder as Bitmap.CompressFormat,
            count,
            byteArrayOutputStream
        )
        // The input resource is recycled after compress and must not be used by the caller
        // afterwards.
        resource.recycle()
        return ByteArrayResource(byteArrayOutputStream.toByteArray())
    }

    override fun transformPage(view: View, f2: Float) {
        // The first page seen fixes the ViewPager for this instance, and later calls reuse it.
        if (holder == null) {
            holder = view.parent as ViewPager
        }
        // This is the pixel distance from the page's centre to the pager's visible centre. With
        // left 1080, scrollX 0 and both widths 1080, it is 1080 + 540 - 540 = 1080.
        val scrollX =
            (view.left - (holder as ViewPager?)!!.scrollX + view.measuredWidth / 2) - ((holder as ViewPager?)!!.measuredWidth / 2)
        // One page away gives f3 = 0.3 and abs = 0.7. The page then scales to 70% and shifts by
        // -count × 0.3 pixels.
        val f3 =
            (scrollX.toFloat() * 0.3f) / (holder as ViewPager?)!!.measuredWidth.toFloat()
        val abs = 1.0f - Math.abs(f3)
        // Past about 3.3 page widths abs drops to zero or below, and the view keeps its previous
        // scale and translation.
        if (abs > 0.0f) {
            view.scaleX = abs
            view.scaleY = abs
            view.translationX = (-count) * f3
        }
    }

    override fun handleClick() {
        // count holds the clicked view id, and ids not matched below do nothing.
        val activity: HomeActivity = (holder as HomeActionListener).activity
        if (count == R.id.musicpl) {
            if (activity.isPlayerOpen()) {
                activity.collapsePanel()
            } else {
                activity.showPlayer()
            }
        } else if (count == R.id.dlds) {
            // The flag is set before the check, so it stays true even when the downloads screen is
            // not opened.
            activity.downloadsRequested = true
            if (activity.canOpenDownloads()) {
                activity.startActivity(Intent(activity, DownloadsActivity::class.java))
            }
        } else if (count == R.id.prpo) {
            activity.startActivity(Intent(activity, WebViewSampleActivity::class.java))
        } else if (count == R.id.homet) {
            activity.openHome()
        } else if (R.id.homebk == count) {
            try {
                // initWebView may still leave webView null, hence the second check. A null or
                // malformed url makes URL throw, and that is only logged.
                if (activity.webView == null) {
                    activity.initWebView()
                }
                if (activity.webView != null) {
                    VersionCheckTask(this, URL(activity.webView?.url).getHost()).execute()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (R.id.musicdl == count) {
            // When enabled, music downloads open at once. Otherwise a cancelable dialog appears
            // whose two buttons get DialogClickListener3 kinds 2 and 1.
            if (HomeActivity.musicDownloadEnabled) {
                activity.openMusicDownloads(true)
                return
            }
            val builder = AlertBuilder(activity)
            val table = StringDecoder.table
            val message = StringDecoder.decode(-1716261819452532L, table)
            val params = builder.params
            params.message = message
            builder.setPositiveButton(StringDecoder.decode(-1716291884223604L, table), DialogClickListener3(2))
            builder.setNegativeButton(StringDecoder.decode(-1716309064092788L, table), DialogClickListener3(1))
            params.cancelable = true
            builder.show()
        }
    }
}
