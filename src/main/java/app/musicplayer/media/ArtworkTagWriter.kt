/*
 * Copies each audio file named in info into the app cache directory, writes the requested tag
 * fields and artwork into the copy with jaudiotagger, and returns the copies, leaving the source
 * files as they are. A non-null artwork bitmap is compressed once into a JPEG cache file, and its
 * artwork object is reused for every path. Two flags collected across the loop decide whether the
 * album art cache entry is saved or deleted afterwards. Per-file failures are printed and the loop
 * moves on, while any other throwable stops the work but still returns the copies listed so far.
 */
package app.musicplayer.media

import android.content.Context
import android.graphics.Bitmap
import ui.style.AlbumArtCache
import app.ui3.AppUtils
import code.neon.app.musicplayer.model.AudioTagInfo
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.audio.exceptions.CannotReadException
import org.jaudiotagger.audio.exceptions.CannotWriteException
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException
import org.jaudiotagger.tag.TagException
import org.jaudiotagger.tag.images.AndroidArtwork

class ArtworkTagWriter(
    private val info: AudioTagInfo,
    private val context: Context,
) {
    /**
     * Apply tag/artwork updates on a copied intermediate file, one by one.
     *
     * @return list of intermediate files created in the cache directory
     */
    operator fun invoke(): List<File> {
        // Each copy is listed before it is written, so the result also holds copies whose tagging
        // failed or whose copy threw midway.
        val intermediates = ArrayList<File>()
        try {
            var artworkFile: File? = null
            var androidArtwork: AndroidArtwork? = null
            var needsCacheAlbumArt = false
            var needsCacheAlbumArtDelete = false
            if (info.artworkInfo?.artwork != null) {
                try {
                    artworkFile = AlbumArtCache.newArtworkFile(context).canonicalFile
                    // Written at JPEG quality 100; if this throws, androidArtwork stays null and
                    // no file gets new artwork.
                    FileOutputStream(artworkFile).use { outputStream ->
                        info.artworkInfo.artwork.compress(
                            Bitmap.CompressFormat.JPEG, 100, outputStream
                        )
                    }
                    androidArtwork = AndroidArtwork.createArtworkFromFile(artworkFile)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // A null filePaths throws here and lands in the outer catch, so nothing is tagged and
            // an empty list is returned.
            for (path in info.filePaths!!) {
                run {
                    try {
                        val audioFile = File(path)
                        // Named after the source file name only, so /a/x.mp3 and /b/x.mp3 share
                        // one cache file and the later copy overwrites the earlier one.
                        val intermediate = File(context.cacheDir, audioFile.name)
                        intermediates.add(intermediate)
                        FileInputStream(audioFile).use { inputStream ->
                            FileOutputStream(intermediate).use { outputStream ->
                                inputStream.copyTo(outputStream)
                            }
                        }
                        val f = AudioFileIO.read(intermediate)
                        val tag = f.getTagOrCreateAndSetDefault()
                        // A field that fails is printed and skipped, so the remaining fields are
                        // still applied.
                        info.fieldKeyValueMap?.forEach { e ->
                            try {
                                tag.setField(e.key, e.value)
                            } catch (ignored: Exception) {
                                ignored.printStackTrace()
                            }
                        }
                        // A null artworkInfo leaves artwork untouched, an artworkInfo with null
                        // artwork removes it, and a bitmap replaces it, deleting first so only the
                        // new picture remains.
                        if (info.artworkInfo != null) {
                            if (info.artworkInfo.artwork == null) {
                                tag.deleteArtworkField()
                                needsCacheAlbumArtDelete = true
                            } else {
                                if (androidArtwork != null) {
                                    tag.deleteArtworkField()
                                    tag.setField(androidArtwork)
                                    needsCacheAlbumArt = true
                                }
                            }
                        }
                        f.commit()
                    } catch (e: CannotReadException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: CannotWriteException) {
                        e.printStackTrace()
                    } catch (e: TagException) {
                        e.printStackTrace()
                    } catch (e: ReadOnlyFileException) {
                        e.printStackTrace()
                    } catch (e: InvalidAudioFrameException) {
                        e.printStackTrace()
                    } catch (e: NoSuchMethodError) {
                        e.printStackTrace()
                        // NoSuchMethodError is an Error rather than an exception, so it is
                        // reported as well as printed.
                        AppUtils.reportError(null, e)
                    }
                }
            }
            // Saving takes precedence over deleting; this flag is only set when androidArtwork,
            // and therefore artworkFile, was created.
            if (needsCacheAlbumArt) {
                AlbumArtCache.saveAlbumArt(context, info.artworkInfo!!.albumId, artworkFile!!.path)
            } else if (needsCacheAlbumArtDelete) {
                AlbumArtCache.deleteAlbumArt(context, info.artworkInfo!!.albumId)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return intermediates
    }
}
