package app.playlist

import android.graphics.Bitmap
import android.graphics.Color
import code.neon.app.musicplayer.db.PlaylistEntity
import code.neon.app.musicplayer.db.PlaylistWithSongs
import code.neon.app.musicplayer.db.toSongEntity
import code.neon.app.musicplayer.model.Song
import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.style.AlbumArtCache
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** A playlist's cover is drawn from its songs' album art; with no art the load fails. */
@RunWith(RobolectricTestRunner::class)
class PlaylistCoverFetcherTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun song(id: Long, albumId: Long) =
        Song(id, "Song $id", id, 2020, 1000, "/music/$id.mp3", 0, albumId, "", 0, "", "", "", "")

    private fun load(vararg songs: Song): Pair<Bitmap?, Exception?> {
        val playlist = PlaylistWithSongs(PlaylistEntity(1, "Road"), songs.map { it.toSongEntity(1) })
        val result = CompletableFuture<Pair<Bitmap?, Exception?>>()
        PlaylistCoverFetcher(context, PlaylistKey(playlist)).loadData(Priority.NORMAL, object : DataFetcher.DataCallback<Bitmap> {
            override fun onDataReady(data: Bitmap?) { result.complete(data to null) }
            override fun onLoadFailed(e: Exception) { result.complete(null to e) }
        })
        return result.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun theCoverIsDrawnFromTheAlbumArt() {
        val art = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val png = ByteArrayOutputStream().also { art.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        shadowOf(context.contentResolver).registerInputStream(AlbumArtCache.albumArtUri(3), ByteArrayInputStream(png))

        val (cover, _) = load(song(1, 3), song(2, 3))
        assertEquals(512, cover!!.width)

        val (none, error) = load(song(4, 9))
        assertNull(none)
        assertEquals(java.io.FileNotFoundException::class.java, error!!.javaClass)
    }
}
