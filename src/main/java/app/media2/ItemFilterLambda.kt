/*
 * Maps each MediaFile to a track item made by MediaTracks.createTrackItem with the loader's
 * current playlist.
 */
package app.media2

import app.media3.Transform
import app.media4.MediaFile

internal class ItemFilterLambda(
    private val loader: FragmentLoader
) : Transform<MediaFile, Any?> {
    override fun invoke(it: MediaFile): Any? = MediaTracks.createTrackItem(it, loader.playlist)
}
