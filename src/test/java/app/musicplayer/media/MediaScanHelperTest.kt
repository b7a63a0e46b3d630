package app.musicplayer.media

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast

/** The scan of a folder's files: each path goes to the media scanner; no paths only toasts. */
@RunWith(RobolectricTestRunner::class)
class MediaScanHelperTest {
    private fun scan(files: List<String>) {
        @Suppress("OPT_IN_USAGE")
        val job = GlobalScope.launch(Dispatchers.IO) { MediaScanHelper()(RuntimeEnvironment.getApplication(), files) }
        while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun filesGoToTheScannerAndAnEmptyListOnlyToasts() {
        // With no files the helper only toasts, on the caller's thread.
        runBlocking { MediaScanHelper()(RuntimeEnvironment.getApplication(), emptyList()) }
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(emptySet<String>(), ShadowMediaScannerConnection.getSavedPaths())

        scan(listOf("/music/a.mp3", "/music/b.mp3"))
        assertEquals(setOf("/music/a.mp3", "/music/b.mp3"), ShadowMediaScannerConnection.getSavedPaths())
    }
}
