package app.player.audio

import android.graphics.Bitmap
import android.support.v4.media.MediaMetadataCompat
import code.neon.app.musicplayer.service.MusicService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import strings.StringDecoder

/**
 * The album art of the playing song: a loaded image joins the media session's metadata, a failed
 * load keeps the rest of it, and either way the notification is shown again.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationArtTargetTest {
    private var shown = 0

    private fun show() {
        shown++
    }

    @Test
    fun theArtJoinsTheSessionMetadataAndAFailureKeepsTheRest() {
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        val key = StringDecoder.decode(-259511991864436L, StringDecoder.table)
        val done: () -> Unit = ::show
        @Suppress("UNCHECKED_CAST")
        val callback = done as kotlin.jvm.functions.Function0<Unit>
        val metadata = { MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_TITLE, "Song 1") }

        val failed = NotificationArtTarget(service, metadata(), callback)
        failed.onLoadFailed(null)
        assertEquals("Song 1", failed.artworkCache.build().getString(MediaMetadataCompat.METADATA_KEY_TITLE))
        assertNull(failed.artworkCache.build().getBitmap(key))

        val loaded = NotificationArtTarget(service, metadata(), callback)
        loaded.onResourceReady(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), null)
        assertEquals("Song 1", loaded.artworkCache.build().getString(MediaMetadataCompat.METADATA_KEY_TITLE))
        assertNotNull(loaded.artworkCache.build().getBitmap(key))
        assertEquals(2, shown)
    }
}
