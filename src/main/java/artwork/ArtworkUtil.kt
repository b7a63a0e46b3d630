package artwork

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.ContextCompat
import app.util3.MediaHelper
import code.neon.app.musicplayer.App
import code.neon.app.musicplayer.model.Artist
import code.neon.app.musicplayer.model.Song
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.MediaStoreSignature
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import ui.style.AlbumArtCache

/**
 * What the music lists load as a song's or an artist's picture, and the keys that tell Glide when
 * a cached picture is stale.
 */
object ArtworkUtil {

    /** The cover that the media store keeps for the song's album. */
    fun songModel(song: Song): Uri = AlbumArtCache.albumArtUri(song.albumId)

    /** Changes when the song's file does. */
    fun songSignature(song: Song): Key = MediaStoreSignature("", song.dateModified, 0)

    /** The picture saved for the artist in the app's files. */
    fun artistModel(artist: Artist): File = MediaHelper.getArtistFile(artist)

    /** Changes when the artist's saved picture does. */
    fun artistSignature(artist: Artist): Key = ObjectKey(artistModel(artist).lastModified())

    fun drawableOf(res: Int): Drawable? = ContextCompat.getDrawable(App.instance!!, res)

    /**
     * How Glide keeps music art on disk: the media store's covers are local already, an artist's
     * picture is kept decoded.
     */
    object CachePolicy {
        @JvmField
        val FOR_MEDIA: DiskCacheStrategy = DiskCacheStrategy.NONE

        @JvmField
        val FOR_ARTISTS: DiskCacheStrategy = DiskCacheStrategy.RESOURCE
    }
}
