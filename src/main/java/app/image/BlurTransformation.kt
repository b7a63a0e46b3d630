/*
 * A Glide bitmap transformation that shrinks the source into a pooled ARGB_8888 bitmap and blurs
 * it with RenderScript's intrinsic blur. If RenderScript throws, it blurs a copy of the pixels
 * instead, running two rounds of parallel tasks on a shared executor, and returns a new bitmap
 * built from that array. Set radius and context before transform runs, because the RenderScript
 * path needs a non-null context.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import app.backup.LoadState
import app.backup.LocaleHolder
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class BlurTransformation : BitmapTransformation() {

  @JvmField var radius = 0f
  @JvmField var context: Context? = null

  override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    // The key holds only the radius and a fixed sampling text, so instances with equal radius
    // share cached results.
    messageDigest.update("BlurTransformation(radius=$radius, sampling=0)".toByteArray(Key.CHARSET))
  }

  public override fun transform(
    pool: BitmapPool,
    toTransform: Bitmap,
    outWidth: Int,
    outHeight: Int
  ): Bitmap {
    val radius = radius
    var width = toTransform.width
    var height = toTransform.height
    // Integer division: 1000x500 gives (1000/500)*100 = 200, and 400x400 gives 100.
    val scaleRatio = if (width < height) (height / width) * 100 else (width / height) * 100
    var sampling = 1
    // Trace for 1000x500 with ratio 200: halve to 500x250; 250>200 and 500>200 sets sampling to 2;
    // 125 is not above 200, so it stops and the target is 500x250.
    if (height > scaleRatio || width > scaleRatio) {
      height /= 2
      width /= 2
      while (height / sampling > scaleRatio && width / sampling > scaleRatio) {
        sampling *= 2
      }
    }
    val bitmap =
      pool.get(
        toTransform.width / sampling,
        toTransform.height / sampling,
        Bitmap.Config.ARGB_8888
      )
    val canvas = Canvas(bitmap)
    // The scale lets the full-size source, drawn at the origin, fill the smaller pooled bitmap,
    // and the filter flag smooths the downscale.
    canvas.scale(1f / sampling, 1f / sampling)
    val paint = Paint()
    paint.flags = Paint.FILTER_BITMAP_FLAG
    canvas.drawBitmap(toTransform, 0f, 0f, paint)
    try {
      // Throws NullPointerException if context was never set.
      val rs = RenderScript.create(context!!.applicationContext)
      val input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1)
      val output = Allocation.createTyped(rs, input.type)
      val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
      script.setRadius(radius)
      script.setInput(input)
      script.forEach(output)
      // The blurred pixels go back into the pooled bitmap, which is the bitmap returned at the
      // end.
      output.copyTo(bitmap)
      output.destroy()
      script.destroy()
      input.destroy()
      rs.destroy()
    } catch (e: RSRuntimeException) {
      // Fallback path: every task gets the same pixel array, its own index i, the thread count and
      // a pass number of 1 or 2.
      val processors = LoadState.threadCount
      val w = bitmap.width
      val h = bitmap.height
      val pix = IntArray(w * h)
      bitmap.getPixels(pix, 0, w, 0, 0, w, h)
      val threadCount = LoadState.threadCount
      val tasks = ArrayList<LocaleHolder>(threadCount)
      val tasks1 = ArrayList<LocaleHolder>(threadCount)
      for (i in 0 until processors) {
        tasks.add(LocaleHolder(pix, w, h, radius.toInt(), threadCount, i, 1))
        tasks1.add(LocaleHolder(pix, w, h, radius.toInt(), threadCount, i, 2))
      }
      try {
        // invokeAll blocks until every task finishes, so all pass-1 tasks complete before any
        // pass-2 task starts.
        LoadState.executor.invokeAll(tasks)
        LoadState.executor.invokeAll(tasks1)
      } catch (ignore: InterruptedException) {
        // an interrupted blur leaves no result to return
        throw NullPointerException()
      }
      // This returns a new bitmap built from the array, not the pooled one.
      return Bitmap.createBitmap(pix, w, h, Bitmap.Config.ARGB_8888)
    }
    return bitmap
  }
}
