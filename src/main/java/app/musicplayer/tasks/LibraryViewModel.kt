package app.musicplayer.tasks

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import code.neon.app.musicplayer.db.HistoryEntity
import code.neon.app.musicplayer.db.PlaylistWithSongs
import code.neon.app.musicplayer.db.SongEntity
import code.neon.app.musicplayer.model.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import repository.RepositoryHolder

/**
 * The music library screen's state: the selected tab, the playlists, the songs shown and the
 * history rows last cleared; the tasks of this package read and write it through [repository].
 */
class LibraryViewModel(val repository: RepositoryHolder) : ViewModel() {
    private val songs = MutableLiveData<List<Song>>()
    val playlists = MutableLiveData<List<PlaylistWithSongs>>()
    val selectedTab = MutableLiveData<PlaylistTab>()

    /** The history rows that the last clear removed. */
    var clearedHistory = ArrayList<HistoryEntity>()

    /** The value that an animation steps (AnimatorUpdateDispatcher kind 7), for its observers. */
    val animatedState = AnimatedState()

    fun getSongs(): MutableLiveData<List<Song>> = songs

    /** The music search's results (SearchQueryAction, SearchResultCallback) with their page. */
    private val searchResults = MutableLiveData<SearchResults>()

    fun getSearchResults(): MutableLiveData<SearchResults> = searchResults

    /** A server playlist that answers the online search while it is kept (nothing keeps one yet), and the count of searches it answered. */
    @JvmField
    var cachedPlaylist: CachedPlaylist? = null

    fun getCachedPlaylist(): CachedPlaylist? = cachedPlaylist

    @JvmField
    var requestCount = 0

    fun getRequestCount(): Int = requestCount

    /** A server playlist's entries, each with its video: id, title, length text and channel name. */
    class CachedPlaylist(val items: List<Entry?>?) {
        class Entry(val video: Video?)
        class Video(val videoId: String?, var name: String, val artist: String?, val uplname: String)
    }

    fun getHistory(): List<HistoryEntity> = repository.getMusicDatabase().historyDao.historySongs()

    fun selectTab(tab: PlaylistTab) {
        selectedTab.postValue(tab)
    }

    /** Adds the songs to their playlists through [SongsSaveAction], which reloads the playlists. */
    suspend fun addSongEntities(songs: List<SongEntity>) = coroutineScope {
        SongsSaveAction(this@LibraryViewModel, songs).run { invoke() }
    }

    /** Adds the songs to the playlist of that name through [AddSongsToPlaylist], off the main thread. */
    fun addToPlaylist(context: Context, playlistName: String, songs: List<Song>): Job =
        viewModelScope.launch(Dispatchers.IO) { AddSongsToPlaylist(this@LibraryViewModel, playlistName, songs, context)(this) }

    /** Reads the [tab]'s content again from the database. */
    fun reload(tab: PlaylistTab) {
        if (tab == PlaylistTab.Playlists) playlists.postValue(repository.getPlaylists())
    }

    /** A value that an animation sets at each of its steps, on the main thread. */
    class AnimatedState : MutableLiveData<Int>() {
        fun update(value: Int) = setValue(value)
    }

    /** Makes the view model over the music database of [context]'s application. */
    class Factory(private val context: Context) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            LibraryViewModel(RepositoryHolder(context.applicationContext)) as T
    }
}

/** The music view model is the library's one. */
typealias MusicViewModel = LibraryViewModel
