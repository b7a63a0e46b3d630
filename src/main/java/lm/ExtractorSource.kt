package lm

import android.media.MediaExtractor

/**
 * Points a media extractor at a source.
 */
interface ExtractorSource {
    fun setExtractorSource(extractor: MediaExtractor, source: Any?)
}
