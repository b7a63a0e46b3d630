package code.neon.app.musicplayer.model

import android.graphics.Bitmap
import org.jaudiotagger.tag.FieldKey

/**
 * The tag editor's changes to a set of audio files: the fields to set and, when given, the new
 * album artwork (a null artwork removes it).
 */
class AudioTagInfo(
    val filePaths: List<String>?,
    val fieldKeyValueMap: Map<FieldKey, String>?,
    val artworkInfo: ArtworkInfo?,
)

/** The album whose artwork the tag editor changes, and the new artwork or null. */
class ArtworkInfo(val albumId: Long, val artwork: Bitmap?)
