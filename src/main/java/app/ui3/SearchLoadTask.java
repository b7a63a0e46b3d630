/*
 * Runs one search off the main thread. It reads the duration, upload date and result type choices
 * from the controller's selectors, builds a filter list, and fetches either the first page or the
 * page named by a token kept per query in ApiSearchClient.cache. Returned videos, tracks and
 * playlists are mapped to app items, optional shelf sections become short lists placed ahead of
 * them, and everything is converted into ResultEntry objects. Videos are published to the search
 * filter session and tracks are saved to the history session. A Playlist then goes to the
 * callback, or to the controller's listeners when there is no callback, and a failure still
 * delivers it with an empty list.
 */
package app.ui3;

import android.os.AsyncTask;

import analysis.FilterAnalyzer;
import app.browser.SearchController;
import callback.SearchCallback;
import app.ui.ResultKind;
import ks.l_2;
import collect.PlaylistSink;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.lzy.okgo.db.TypeFilter;
import extractor.PageToken;
import extractor.ResultItem;
import extractor.SearchPage;
import client.ClientContext;
import client.ClientInfo;
import app.feature.EnumRequest;
import app.feature.FilterableRequest;
import app.feature.TaggedRequest;
import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import search.labels.FilterLabel;
import loader.SearchLoader;
import services.ClientConfig;
import ai.MediaSession;
import pages.AlternateSearchExtractor;
import pages.SearchExtractor;
import playlists.PlaylistResult;
import query.SearchRequest;
import app.avatar.ResultBuilder;
import item.ItemContext;
import streams.VideoResult;
import strings.StringDecoder;
import tracks.TrackResult;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class SearchLoadTask extends AsyncTask {
    public final SearchController state;
    public final String query;
    /**
     * Values below 2 start over from the first page; 2 or more continue from the token cached for
     * the same query.
     */
    public final int searchMode;
    /**
     * This is only carried into the Playlist result; it plays no part in fetching.
     */
    public final boolean forceRefresh;
    /**
     * This may be null, in which case the result goes to the controller's listeners instead.
     */
    public final SearchCallback callback;

    public SearchLoadTask(SearchController controller, String query, int searchMode, boolean forceRefresh, SearchCallback callback) {
        this.state = controller;
        this.query = query;
        this.searchMode = searchMode;
        this.forceRefresh = forceRefresh;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Throwable th;
        SearchController controller = this.state;
        String query = this.query;
        int searchMode = this.searchMode;
        // The selectors are loosely typed controller fields, so each is cast to MediaSession; a
        // selector of another type fails here with ClassCastException.
        MediaSession lengthSelector = (MediaSession) controller.sortOrder;
        MediaSession dateSelector = (MediaSession) controller.viewState;
        MediaSession typeSelector = (MediaSession) controller.displayMode;
        MediaSession orderSelector = (MediaSession) controller.loadingState;
        MarkerInterface2 searchClient = (MarkerInterface2) controller.config;
        DurationFilter lengthOption = lengthSelector.currentLength();
        UploadDateFilter dateOption = dateSelector.currentDate();
        ResultTypeFilter typeOption = typeSelector.currentType();
        orderSelector.currentOrder();
        ((ApiSearchClient) searchClient).getClass();
        String[] keys = StringDecoder.keys;
        HashMap cache = ApiSearchClient.cache;
        // The cache maps each query to the token of its next page; on a hit, that token becomes
        // the shared ApiSearchClient.client.
        PageToken cachedPage = (PageToken) cache.get(query);
        if (cachedPage != null) {
            ApiSearchClient.client = cachedPage;
        }
        // A fresh search starts from the first page again
        if (searchMode < 2) {
            if (cachedPage != null) {
                // The key is kept with a null value, so a later lookup for this query finds no
                // token and fetches from page one.
                cache.put(query, null);
            }
            ApiSearchClient.client = null;
        }
        QueryEntry queryEntry;
        try {
            List list;
            ArrayList results = new ArrayList();
            ArrayList filters = new ArrayList();
            String filterKey = StringDecoder.decode(-1992097504103540L, keys);
            int mode = app.ui.Defaults.mode;
            if (filterKey.equals(null)) {
                filters.add(new FilterableRequest(3, FilterLabel.SEARCH_FILTERS_CHANNELS, TypeFilter.channel));
            } else {
                filters.add(new FilterableRequest(1, FilterLabel.SEARCH_FILTERS_ALL, null));
            }
            if (dateOption != null) {
                filters.add(ApiSearchClient.toDateFilter(dateOption));
            }
            // Each optional filter is added only when its selector has a current choice. The
            // length converter may still return null, and that case is skipped as well.
            if (lengthOption != null) {
                EnumRequest lengthFilter = ApiSearchClient.toLengthFilter(lengthOption);
                if (lengthFilter != null) {
                    filters.add(lengthFilter);
                }
            }
            if (typeOption != null) {
                filters.add(ApiSearchClient.toTypeFilter(typeOption));
            }
            // A non-null client means a continuation: the stored token selects the next page, and
            // the token of the page after it is stored in its place.
            if (ApiSearchClient.client != null) {
                ClientContext service = ClientInfo.instance;
                service.getClass();
                String searchPath = ClientContext.queryHandler().buildUrl(query, filters);
                // The built URL fills both URL arguments, and the filters are passed as a
                // read-only view.
                SearchRequest request = new SearchRequest(
                        searchPath, searchPath,
                        query, Collections.unmodifiableList(filters), null);
                PageToken page = ApiSearchClient.client;
                // A TaggedRequest content filter selects the alternate extractor; otherwise the
                // standard extractor fetches the page for the stored token.
                SearchPage next = (FilterAnalyzer.contentFilter(request) instanceof TaggedRequest ? new AlternateSearchExtractor(service, request) : new SearchExtractor(service, request)).fetchPage(page);
                list = next.items;
                // Only the cache moves forward here. The shared client still holds the token just
                // used until the next run reloads it from the cache.
                cache.put(query, next.nextPage());
            } else {
                ClientContext service = ClientInfo.instance;
                service.getClass();
                String searchPath = ClientContext.queryHandler().buildUrl(query, filters);
                SearchRequest request = new SearchRequest(
                        searchPath, searchPath,
                        query, Collections.unmodifiableList(filters), null);
                // With no token, the loader fetches page one, and its next-page token becomes both
                // the shared client and the cached value for this query.
                SearchPage page = SearchLoader.firstPage(service, request);
                ApiSearchClient.client = page.nextPage();
                list = page.items();
                cache.put(query, ApiSearchClient.client);
            }
            // Items of any other type are dropped without notice.
            for (ResultItem infoItem : (List<ResultItem>) list) {
                if (infoItem instanceof VideoResult) {
                    VideoResult vi = (VideoResult) infoItem;
                    // The id is the text after the first occurrence of a decoded marker. If the
                    // marker is absent, indexOf returns -1, -1 + 1 gives 0, and the whole URL is
                    // kept.
                    String id = vi.getUrl().substring(vi.getUrl().indexOf(StringDecoder.decode(-1992204878285940L, keys)) + 1);
                    VideoItem item = new VideoItem(id, vi.getName(), vi.getThumbnailUrl(), AppUtils2.formatDuration(vi.getDuration()), vi.getUploaderName(),
                            vi.getViewCount(), StringDecoder.decode(-1992213468220532L, keys), vi.getUploadDate());
                    item.resultUploadDate = vi.getUploadDate();
                    item.uploaderUrl = vi.getUploaderUrl();
                    item.resultDescription = vi.getDescription();
                    results.add(item);
                } else if (infoItem instanceof TrackResult) {
                    TrackResult ri = (TrackResult) infoItem;
                    String id = ri.getUrl();
                    if (id.contains(StringDecoder.decode(-1992260712860788L, keys))) {
                        id = id.substring(id.indexOf(StringDecoder.decode(-1992269302795380L, keys)));
                    } else {
                        // If this marker is absent, lastIndexOf returns -1, so substring(0) keeps
                        // the whole URL as the id.
                        id = id.substring(id.lastIndexOf(StringDecoder.decode(-1992277892729972L, keys)) + 1);
                    }
                    MediaItemData result = new MediaItemData(id, ri.getName(), ri.getThumbnailUrl(), ri.getCount());
                    results.add(result);
                } else if (infoItem instanceof PlaylistResult) {
                    PlaylistResult xi = (PlaylistResult) infoItem;
                    String id = xi.getUrl();
                    String title = xi.getName();
                    String uploader = xi.getUploaderName();
                    int count = (int) xi.getCount();
                    TabItem tab = new TabItem(count, id, title, uploader);
                    tab.description = xi.getDescription();
                    tab.avatarUrl = xi.uploaderAvaterUrl;
                    results.add(tab);
                }
            }
            // Extra sections sit in a static field that SearchExtractor fills during fetching.
            // They are consumed here once and cleared below, so the next search does not see them
            // again.
            AbstractCollection extraSections = SearchExtractor.extraSections;
            if (extraSections != null) {
                ArrayList shelves = new ArrayList();
                ClientInfo.instance.getClass();
                PlaylistSink sink = new PlaylistSink(0);
                ItemContext itemContext = ClientConfig.parse(ClientInfo.instance.context());
                for (JsonObject section : (AbstractCollection<JsonObject>) extraSections) {
                    // Only sections that lack the first decoded key and have the second become
                    // shelves.
                    if (!section.containsKey(StringDecoder.decode(-1992325137370228L, keys)) && section.containsKey(StringDecoder.decode(-1992385266912372L, keys))) {
                        JsonObject content = section.getObject(StringDecoder.decode(-1992462576323700L, keys));
                        JsonArray array = content.getArray(StringDecoder.decode(-1992539885735028L, keys));
                        String typeLabel = l_2.r(content.getObject(StringDecoder.decode(-1992565655538804L, keys)), false);
                        List mediaItems = ResultBuilder.collect(array, StringDecoder.decode(-1992591425342580L, keys),
                                sink, itemContext);
                        MediaBundle bundled = new MediaBundle();
                        bundled.label = typeLabel;
                        bundled.downloadItems = MediaStreamHelper.toDownloadItems(mediaItems);
                        bundled.mediaItems = mediaItems;
                        bundled.kind = ResultKind.SHORT_LIST;
                        shelves.add(bundled);
                    }
                }
                // The field is cleared even when no shelf was built.
                SearchExtractor.extraSections = null;
                // Shelves go ahead of the regular results; two shelves and ten results give twelve
                // entries, with the shelves at indices 0 and 1.
                if (shelves.size() > 0) {
                    shelves.addAll(results);
                    results = shelves;
                }
            }
            queryEntry = new QueryEntry(searchMode, query, results);
        } catch (Exception | Error ex) {
            th = ex;
            try {
                HomeActivity activity = HomeActivity.instance;
                activity.getClass();
                // The activity comes from a static instance; if it is null, getClass throws, and
                // that exception is only printed.
                activity.runOnUiThread(new HomeActionRunnable(activity, 0));
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
            AppUtils.reportError(null, th);
            th.printStackTrace();
            queryEntry = null;
        }

        ArrayList<ResultEntry> result;
        if (queryEntry == null) {
            result = new ArrayList<>();
        } else {
            // Each source becomes at most one ResultEntry, checked in order as video, track
            // metadata, tab info, then MediaBundle; a source matching none is left out.
            List<MediaSource2> mediaSource2s = queryEntry.items;
            int size = mediaSource2s.size();
            result = new ArrayList<>(size);

            for (int i = 0; i < size; i++) {
                MediaSource2 source = mediaSource2s.get(i);
                VideoItem vi = source.getStream();
                MediaItem2 videoMedia = null;
                if (vi != null) {
                    videoMedia = new MediaItem2(vi.title, vi.channelTitle, vi.searchKey, vi.description, vi.viewCount, vi.durationMillis,
                            vi.uploadDate, vi.downloaded, vi.resultUploadDate, vi.resultDescription, vi.uploaderUrl, 0);
                }
                ResultEntry rs;
                if (videoMedia != null) {
                    rs = new ResultEntry(videoMedia, null, null);
                } else {
                    MediaItemData ti = source.getMeta();
                    TrackInfo trackInfo = null;
                    if (ti != null) {
                        trackInfo = new TrackInfo(ti.title, ti.author, ti.url, ti.durationMs, 0L);
                    }
                    if (trackInfo != null) {
                        rs = new ResultEntry(null, trackInfo, null);
                    } else {
                        TabItem tabI = source.getInfo();
                        MediaInfo si = null;
                        if (tabI != null) {
                            si = new MediaInfo(tabI.index, tabI.title, tabI.subtitle, tabI.url);
                            si.defaultLabel = tabI.description;
                            si.status = tabI.avatarUrl;
                        }
                        if (si != null) {
                            rs = new ResultEntry(null, null, si);
                        } else if (source instanceof MediaBundle) {
                            MediaBundle mb = (MediaBundle) source;
                            ArrayList<MediaItem2> items = mb.downloadItems;
                            rs = new ResultEntry(items);
                            rs.label = mb.label;
                            rs.kind = mb.kind;
                            rs.mediaItems = mb.mediaItems;
                        } else {
                            rs = null;
                        }
                    }
                }
                if (rs != null) {
                    result.add(rs);
                }
            }
            // Videos go to the searchFilter session twice: once directly, then again under the map
            // lock after each is indexed by url. A later item with a duplicate url replaces the
            // earlier one in the map.
            MediaSession session = (MediaSession) controller.searchFilter;
            List<MediaItem2> temp = ServiceLocator.extractVideos(result);
            session.publish(temp);
            MediaSession filterSession = (MediaSession) controller.searchFilter;
            List<MediaItem2> recorded = ServiceLocator.extractVideos(result);
            // Holding the itemsByKey lock keeps the map updates and the publish together for other
            // code that locks the same map.
            synchronized ((HashMap) filterSession.itemsByKey) {
                HashMap<String, MediaItem2> map = (HashMap<String, MediaItem2>) filterSession.itemsByKey;
                for (MediaItem2 item : recorded) {
                    map.put(item.url, item);
                }
                filterSession.publish(recorded);
            }
            // Only entries whose channel field holds a TrackInfo are saved to the history session.
            MediaSession recentSession = (MediaSession) controller.historyFilter;
            int size2 = result.size();
            ArrayList<TrackInfo> trackList = new ArrayList<>(size2);
            for (int i = 0; i < size2; i++) {
                ResultEntry rs = result.get(i);
                TrackInfo track = rs.channel;
                if (track != null) {
                    trackList.add(track);
                }
            }
            recentSession.saveAll(trackList);
        }

        ArrayList<ResultEntry> finalResult = result;
        int searchModeFinal = this.searchMode;
        boolean freshness = this.forceRefresh;
        String searchText = query;
        AppUtils2.requireNonNullArg(searchText);
        // The Playlist carries searchMode and forceRefresh with the results, alongside the fixed
        // argument 2.
        Playlist tabSearchResult = new Playlist(searchText, 2, finalResult, searchModeFinal, freshness);
        try {
            SearchCallback callback = this.callback;
            // Delivery runs on this background thread. An exception thrown by the receiver is
            // printed and does not change the return value.
            if (callback != null) {
                callback.onResult(tabSearchResult);
            } else {
                this.state.notifyListeners(tabSearchResult);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The return value is a fixed decoded string, the same whatever the search outcome.
        return StringDecoder.decode(-1882133456424052L, StringDecoder.keys);
    }
}
