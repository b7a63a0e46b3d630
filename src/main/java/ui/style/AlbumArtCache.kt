package ui.style

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import code.neon.app.musicplayer.model.Song
import java.io.File

/**
 * The album artwork that the tag editor writes: image files in the app's cache, and the media
 * library's art entry of each album.
 */
object AlbumArtCache {
    private val albumArtUri = Uri.parse("content://media/external/audio/albumart")

    /** The media library's art entry of album [albumId]. */
    @JvmStatic
    fun albumArtUri(albumId: Long): Uri = ContentUris.withAppendedId(albumArtUri, albumId)

    /** The artwork of album [albumId] to load: its art entry in the media library. */
    @JvmStatic
    fun getArtwork(albumId: Long): Uri = albumArtUri(albumId)

    /** A new file in the cache's album art folder to hold an artwork. */
    @JvmStatic
    fun newArtworkFile(context: Context): File {
        val dir = File(context.cacheDir, "albumthumbs")
        dir.mkdirs()
        return File(dir, System.currentTimeMillis().toString())
    }

    /** Points the media library's art of album [albumId] at the image at [path]. */
    @JvmStatic
    fun saveAlbumArt(context: Context, albumId: Long, path: String) {
        deleteAlbumArt(context, albumId)
        val values = ContentValues()
        values.put("album_id", albumId)
        values.put("_data", path)
        context.contentResolver.insert(albumArtUri, values)
    }

    @JvmStatic
    fun deleteAlbumArt(context: Context, albumId: Long) {
        context.contentResolver.delete(albumArtUri(albumId), null, null)
    }

    /** An intent that sends the song's audio file from the media library. */
    @JvmStatic
    fun createShareIntent(context: Context, song: Song): Intent {
        val uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.id)
        return Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setType("audio/*")
    }
}
