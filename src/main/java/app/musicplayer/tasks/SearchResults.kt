package app.musicplayer.tasks

import code.neon.app.musicplayer.model.Song

/**
 * Songs found by a search query, together with the page they belong to.
 */
data class SearchResults(
    val results: List<Song>,
    val nextPageToken: Int
)
