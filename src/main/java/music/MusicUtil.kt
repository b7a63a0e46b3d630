package music

import android.content.Context
import android.provider.MediaStore
import code.neon.app.musicplayer.model.Artist
import com.rennolix.mp4mp3.videodownloader.R

/**
 * Texts that the music lists show about the library's items.
 */
object MusicUtil {

    /**
     * The artist's album and song counts from the media store, such as "3 albums • 12 songs"; an
     * artist that the media store doesn't hold has none.
     */
    fun artistInfo(context: Context, artist: Artist): String {
        var albums = 0
        var songs = 0
        context.contentResolver.query(
            MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Audio.Artists.NUMBER_OF_ALBUMS, MediaStore.Audio.Artists.NUMBER_OF_TRACKS),
            MediaStore.Audio.Artists._ID + "=?",
            arrayOf(artist.id.toString()),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                albums = cursor.getInt(0)
                songs = cursor.getInt(1)
            }
        }
        return albums.toString() + " " + context.getString(if (albums > 1) R.string.albums else R.string.album) +
                " • " + songs + " " + context.getString(if (songs > 1) R.string.songs else R.string.song)
    }
}
