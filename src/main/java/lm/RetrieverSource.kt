package lm

import android.media.MediaMetadataRetriever

/**
 * Points a metadata retriever at a source.
 */
interface RetrieverSource {
    fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any?)
}
