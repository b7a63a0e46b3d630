package covers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import code.neon.app.musicplayer.model.Song
import ui.style.AlbumArtCache
import java.io.FileNotFoundException

/**
 * Draws a playlist's cover from the album art of its songs: one art fills it, more are laid out
 * two by two, the first four albums that have art.
 */
object HostMatcher {
    private const val SIZE = 512

    @JvmStatic
    fun createCover(context: Context, songs: List<Song>): Bitmap {
        val arts = songs.asSequence().map { it.albumId }.distinct()
            .mapNotNull { loadArt(context, it) }.take(4).toList()
        if (arts.isEmpty()) throw FileNotFoundException("No album art for the playlist")
        val cover = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(cover)
        val cells = if (arts.size == 1) 1 else 2
        val cell = SIZE / cells
        // With two or three arts the grid repeats them in order to fill its four cells.
        for (i in 0 until cells * cells) {
            val left = i % cells * cell
            val top = i / cells * cell
            canvas.drawBitmap(arts[i % arts.size], null, Rect(left, top, left + cell, top + cell), null)
        }
        return cover
    }

    private fun loadArt(context: Context, albumId: Long): Bitmap? = try {
        context.contentResolver.openInputStream(AlbumArtCache.albumArtUri(albumId))?.use(BitmapFactory::decodeStream)
    } catch (e: Exception) {
        null
    }
}
