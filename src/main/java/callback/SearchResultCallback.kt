package callback

import app.media3.DurationParser
import app.musicplayer.tasks.MusicViewModel
import app.musicplayer.tasks.SearchResults
import app.ui3.Playlist
import app.ui3.ResultEntry
import code.neon.app.musicplayer.model.Song

/**
 * Hands a page of the online music search (SearchQueryAction's SearchLoadTask) to the music view model: each
 * found video as an online song (its id as the song's data, its title, length and channel), with the page.
 */
class SearchResultCallback(private val page: Int, private val viewModel: MusicViewModel) : SearchCallback {
    override fun onResult(page: Playlist) {
        val songs = ArrayList<Song>()
        for ((i, entry) in page.items.withIndex()) {
            val video = (entry as ResultEntry).video ?: continue
            val id = video.title.fold(7L) { hash, c -> hash * 31 + c.code }
            songs.add(Song(id, video.subtitle, i.toLong(), 0, DurationParser.parseDuration(video.artist).toLong(), video.title,
                0L, 0L, "", i, video.album, "", video.album, "1"))
        }
        viewModel.getSearchResults().postValue(SearchResults(songs, this.page))
    }
}
