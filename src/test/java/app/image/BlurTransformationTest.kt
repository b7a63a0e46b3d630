package app.image

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The player's blurred artwork: a large image is scaled down before it is blurred, a small one not. */
@RunWith(RobolectricTestRunner::class)
class BlurTransformationTest {

    private fun blurred(width: Int, height: Int): Bitmap = BlurTransformation().apply {
        radius = 2f
        context = RuntimeEnvironment.getApplication()
    }.transform(BitmapPoolAdapter(), Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888), width, height)

    @Test
    fun largeArtworkIsSampledDownBeforeTheBlur() {
        val large = blurred(400, 300)
        assertEquals(200, large.width)
        assertEquals(150, large.height)
        val small = blurred(20, 20)
        assertEquals(20, small.width)
        assertEquals(20, small.height)
    }
}
