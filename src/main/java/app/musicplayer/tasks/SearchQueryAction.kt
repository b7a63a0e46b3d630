/*
 * Handles one search request for a filter and page. For SERVER0 without force, a request counter
 * decides between answering from the view model's cached playlist and starting a SearchLoadTask.
 * The cached items are turned into Song objects with hash-based ids. The SearchLoadTask fetches
 * asynchronously and reports back through a SearchResultCallback. Other filters search the
 * repository directly. Each synchronous path publishes a SearchResults paired with page1.
 */
package app.musicplayer.tasks

import callback.SearchResultCallback
import code.neon.app.musicplayer.fragments.search.SearchFragment
import code.neon.app.musicplayer.model.Song
import app.search.ui.SearchFilter
import app.media3.DurationParser
import kotlinx.coroutines.CoroutineScope
import app.browser.SearchController
import app.ui3.AppContext
import app.ui3.SearchLoadTask

/**
 * Runs a search query:
 * - server searches are answered from the cached playlist when possible
 * - otherwise a [SearchLoadTask] is started
 * - other filters go through the search repository
 */
class SearchQueryAction(
        private val filter: SearchFilter,
        private val viewModel: MusicViewModel,
        private val force: Boolean,
        private val page1: Int,
        private val pageInc: Boolean,
        private val query: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (filter == SearchFilter.SERVER0) {
            if (!force) {
                val cached = viewModel.getCachedPlaylist()
                // The cache branch is taken when a cache exists or the count is not a multiple of
                // 4. For example, count 4 with no cache falls through to the network load.
                if (cached != null || viewModel.getRequestCount() % 4 != 0) {
                    // Paging requests skip this branch entirely and always start a network load.
                    // Only first-page requests increment the counter.
                    if (!pageInc) {
                        viewModel.requestCount = viewModel.getRequestCount() + 1
                        if (cached != null) {
                            val playlistItems = cached.items!!
                            val newList = mutableListOf<Song>()

                            // The loop index is passed into two Song fields. Skipped items leave
                            // gaps in those values.
                            for (i in 0..<playlistItems.size) {
                                val video = playlistItems[i]?.video ?: continue
                                // song id is derived from a hash of the video id
                                var hash = 7L
                                try {
                                    // This builds a 31-based hash of the char codes. For "ab" it
                                    // gives (7*31+97)*31+98 = 9832. A null videoId throws here,
                                    // and that item is skipped.
                                    for (ch in video.videoId!!.toCharArray()) hash = hash * 31 + ch.code
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    continue
                                }

                                try {
                                    val sub = video.name
                                    val idx = sub.indexOf("(")
                                    // The title is cut at the first "(" unless it is at position
                                    // 0, so "Song (Live)" becomes "Song " with the trailing space
                                    // kept. This changes the cached video object itself.
                                    if (idx > 0) video.name = sub.substring(0, idx)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                newList.add(
                                    Song(
                                        hash, video.name, i.toLong(), 0,
                                        DurationParser.parseDuration(video.artist).toLong(), video.videoId, 0L, 0L, "",
                                        i, video.uplname, "", video.uplname, "1"
                                    )
                                )
                            }

                            // The counter was already incremented, so an even count drops the
                            // cache. A count going from 1 to 2 clears it after this use.
                            if (viewModel.getRequestCount() % 2 == 0) viewModel.cachedPlaylist = null
                            viewModel.getSearchResults()
                                .value = SearchResults(newList, page1)
                            return
                        } else {
                            // With no cache, requests get an empty list until the count reaches a
                            // multiple of 4. For example, counts 2 and 3 return empty results, and
                            // count 4 loads from the network.
                            viewModel.getSearchResults()
                                .value = SearchResults(emptyList(), page1)
                            return
                        }
                    }
                }
            }

            // Page 2 is used for paging requests and page 1 otherwise. page1 is not used on this
            // path.
            val nextPage = if (pageInc) 2 else 1
            // The query is kept in a static field on SearchFragment before the load starts.
            SearchFragment.query = query
            val searchLoadTask = SearchLoadTask(
                AppContext.getInstance().searchManager as SearchController,
                query,
                nextPage,
                true,
                SearchResultCallback(nextPage, viewModel)
            )
            // The results arrive later through the callback, so nothing is published here.
            searchLoadTask.execute()
            return
        }

        val repo = viewModel.repository
        // The search runs in the caller's coroutine, and its songs are published with page1
        // unchanged.
        val songs = repo.getSearchRepository()
            .search(repo.getContext(), query, filter)
        viewModel.getSearchResults().value = SearchResults(songs, page1)
    }
}
