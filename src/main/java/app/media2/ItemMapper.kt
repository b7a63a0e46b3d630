/*
 * Turns each MediaFile into an ExtractorRegistry that holds the group, the video's thumbnailUrl,
 * the file and its mediaId.
 */
package app.media2

import app.media3.Transform
import app.media4.MediaFile
import app.media4.VideoInfo

internal class ItemMapper(
    private val group: TrackGroupItem,
    private val item: VideoInfo
) :
    Transform<MediaFile, ExtractorRegistry> {
    override fun invoke(it: MediaFile) =
        ExtractorRegistry(group, item.thumbnailUrl, it, it.mediaId)
}
