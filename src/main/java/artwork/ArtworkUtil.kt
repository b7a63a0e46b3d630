package artwork

import android.graphics.drawable.Drawable
import app.core.PreferenceStore.Companion.createArtistSignature
import app.core.PreferenceStore.Companion.createSongKey
import app.core.PreferenceStore.Companion.getAppDrawable
import app.core.PreferenceStore.Companion.getArtistArtwork
import app.core.PreferenceStore.Companion.getSongArtwork
import code.neon.app.musicplayer.model.Artist
import code.neon.app.musicplayer.model.Song
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * What the music lists load as a song's or an artist's picture, and the keys that tell Glide when
 * a cached picture is stale: the app's own artwork helpers, under the names the lists call.
 */
object ArtworkUtil {

    /** The song's picture: its album's cover in the media store, or the art in its file. */
    fun songModel(song: Song): Any? = getSongArtwork(song)

    /** Changes when the song's file does. */
    fun songSignature(song: Song): Key = createSongKey(song)

    /** The artist's saved picture, or a cover made for the artist where none is saved. */
    fun artistModel(artist: Artist): Any? = getArtistArtwork(artist)

    /** Changes when the artist's saved picture does. */
    fun artistSignature(artist: Artist): Key = createArtistSignature(artist)

    fun drawableOf(res: Int): Drawable? = getAppDrawable(res)

    /**
     * How Glide keeps music art on disk: the media store's covers are local already, an artist's
     * picture (which may be made from album covers) is kept decoded.
     */
    object CachePolicy {
        @JvmField
        val FOR_MEDIA: DiskCacheStrategy = DiskCacheStrategy.NONE

        @JvmField
        val FOR_ARTISTS: DiskCacheStrategy = DiskCacheStrategy.RESOURCE
    }
}
