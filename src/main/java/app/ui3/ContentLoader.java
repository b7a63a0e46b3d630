/*
 * Loads the home feed and hands the built list to a HomeSectionsLoader. pause2 and stop2 register
 * this loader's callback and two tasks with their sources and then call loadData; pause2 forces a
 * fetch and stop2 does not. play2 removes those registrations. loadData throttles itself, builds
 * the header tiles and fetches a page into mediaLists (sections keyed by CacheKey). It stores
 * streams that are not yet known in the media session, turns the sections into cards through
 * buildItems and passes them to the view. When anything fails, it falls back to stored items in
 * shuffled order. bindData injects a page fetched elsewhere and redisplays it without fetching.
 */
package app.ui3;

import com.rennolix.mp4mp3.app.HomeActivity;

import callback.IndexedCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class ContentLoader implements PlayerControls {
    /**
     * This static field is shared by all instances. It holds the System.currentTimeMillis of the
     * last load that got past the throttle and deferral checks.
     */
    public static long lastLoadTime;
    /**
     * This counts back-to-back deferrals while AppContext.deferLoad is set and returns to 0
     * whenever a load proceeds, so at most two deferrals happen in a row.
     */
    public static int retryCount;
    /**
     * Null until a page has been parsed. While it is null, loadData fetches even when it is not
     * forced.
     */
    public HashMap mediaLists;
    public com.grack.nanojson.JsonObject playlistInfo;
    public String sourceUrl;
    public search.SearchResult searchResult;
    public final SessionCallback sessionCallback;
    public final IndexedCallback fetchTask;
    public final IndexedCallback refreshTask;
    public final HomeSectionsLoader view;
    public final MultiTaskHandler dataSource;
    public final MarkerInterface eventBus;
    public final ai.MediaSession store;
    public final FeedRepository registry;

    @Override
    public void play2() {
        SessionCallback sessionLog = this.sessionCallback;
        FeedRepository feedRepository = (FeedRepository) this.registry;
        feedRepository.listeners.remove(sessionLog);
        IndexedCallback runnable = this.refreshTask;
        MultiTaskHandler multiTaskHandler = this.dataSource;
        ((ArrayList) multiTaskHandler.target).remove(runnable);
        IndexedCallback playerPresenter2 = this.fetchTask;
        ((FlagConfig) this.eventBus).removeListener(playerPresenter2);
    }

    @Override
    public void pause2() {
        FeedRepository feedRepository = (FeedRepository) this.registry;
        ArrayList arrayList = feedRepository.listeners;
        SessionCallback playerPresenter = this.sessionCallback;
        // The contains check keeps repeated pause2 or stop2 calls from adding the same callback
        // more than once.
        if (!arrayList.contains(playerPresenter)) {
            arrayList.add(playerPresenter);
        }
        MultiTaskHandler multiTaskHandler = this.dataSource;
        multiTaskHandler.addIfAbsent(this.refreshTask);
        IndexedCallback fetchTask = this.fetchTask;
        ((FlagConfig) this.eventBus).addListener(fetchTask);
        loadData(true);
    }

    /**
     * z forces a network fetch even when sections are already cached. Without it, the cached
     * mediaLists are only rebuilt into cards.
     */
    public final void loadData(final boolean z) {
        String[] strArr = strings.StringDecoder.table;
        MarkerInterface eventBus = this.eventBus;
        long currentTimeMillis = System.currentTimeMillis();
        String versionName = app.common.AppConfig.versionName;
        long elapsed = currentTimeMillis - lastLoadTime;
        HomeSectionsLoader view = this.view;
        // For example, a call 1200 ms after the last load sees elapsed 1200 < 3000. It only asks
        // the view to schedule a refresh and returns without changing lastLoadTime.
        if (elapsed < 3000L) {
            view.scheduleRefresh();
            return;
        }
        // While deferLoad is set, the first two calls are deferred (retryCount goes 0 to 1 to 2).
        // The third passes because retryCount is then 2, and it clears deferLoad and resets the
        // count.
        if (AppContext.deferLoad && retryCount < 2) {
            view.scheduleRefresh();
            retryCount++;
            return;
        }
        AppContext.deferLoad = false;
        retryCount = 0;
        // The timestamp is set before any work, so a slow or failing load still throttles calls
        // made in the next 3000 ms.
        lastLoadTime = currentTimeMillis;
        try {
            ArrayList app2 = new ArrayList<>();
            boolean flagEnabled = FlagConfig.getBoolean(strings.StringDecoder.decode(-1844505247943796L, strArr));
            // The source tiles always come first. The home tiles follow only if the config switch
            // or the decoded flag is on.
            app2.add(view.buildSourceTiles());
            if (app.common.AppConfig.homeTilesEnabled || flagEnabled) {
                app2.add(view.buildHomeTiles());
            }
            boolean restricted = app.common.AppConfig.isRestricted();
            // A fetch happens when nothing is cached or the caller forces one, but never while
            // AppConfig reports restricted mode. Otherwise the cached mediaLists are reused below.
            if ((this.mediaLists == null || z) && !restricted) {
                app.avatar.ResultBuilder imageLoader;
                try {
                    // If the request fails to parse, imageLoader stays null and the link lookup
                    // below throws a NullPointerException. The IOException catch does not handle
                    // that, so it lands in the outer catch and produces the fallback feed.
                    imageLoader = new app.avatar.ResultBuilder(client.ClientInfo.instance, new query.QueryParser().parseRequest(strings.StringDecoder.decode(-1795461016390772L, strArr)));
                } catch (RuntimeException e3) {
                    e3.printStackTrace();
                    imageLoader = null;
                }
                // A session that HomeActivity has already fetched is consumed once and cleared, so
                // the next load asks the server again. An IOException from the server leaves the
                // session null.
                app.extractor.SessionInfo sessionInfo2 = HomeActivity.pendingSession;
                if (sessionInfo2 != null) {
                    HomeActivity.pendingSession = null;
                } else {
                    try {
                        sessionInfo2 = network.MainServerApi.instance.load(imageLoader.link);
                    } catch (IOException e) {
                        e.printStackTrace();
                        sessionInfo2 = null;
                    }
                }
                try {
                    // Failure here, including a null session, is only logged, and paging is still
                    // attempted with the same builder.
                    imageLoader.cacheEntry = app.parcel.CacheHolder.wrap(sessionInfo2.manufacturer.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    app.ui.PendingRequest pending = imageLoader.pages(false);
                    HashMap currentTitle = pending.params;
                    // A page counts as usable only with at least two sections. With one section or
                    // none, the decoded fallback URL is requested and its page 0 is used instead.
                    // Both branches take sourceUrl from the first session's model.
                    if (currentTitle != null && currentTitle.size() > 1) {
                        this.mediaLists = pending.params;
                        this.playlistInfo = pending.callback;
                        this.sourceUrl = sessionInfo2.model;
                    } else {
                        String pageUrl = strings.StringDecoder.decode(-1795701534559348L, strArr);
                        app.avatar.ResultBuilder fallbackBuilder = new app.avatar.ResultBuilder(client.ClientInfo.instance, new query.QueryParser().parseRequest(pageUrl));
                        fallbackBuilder.cacheEntry = app.parcel.CacheHolder.wrap(network.MainServerApi.instance.requestWithUrl(pageUrl, null).manufacturer.toString());
                        app.ui.PendingRequest object = fallbackBuilder.page(0);
                        this.mediaLists = object.params;
                        this.playlistInfo = object.callback;
                        this.sourceUrl = sessionInfo2.model;
                    }
                } catch (Exception e2) {
                    // Any failure while paging or in the fallback leaves the previously cached
                    // mediaLists in place, and those may still be null.
                    e2.printStackTrace();
                }
                HashMap hash2 = this.mediaLists;
                if (hash2 != null) {
                    // Store every listed stream that is not yet known locally
                    for (app.ui.CacheKey key : (Set<app.ui.CacheKey>) hash2.keySet()) {
                        for (media.MediaInfo info : (List<media.MediaInfo>) this.mediaLists.get(key)) {
                            String stream2 = info.url;
                            // The media id is the url text after the first decoded separator. If
                            // the separator is absent, indexOf returns -1, the +1 makes it 0, and
                            // the whole url becomes the id.
                            String mediaId = stream2.substring(stream2.indexOf(strings.StringDecoder.decode(-1795916282924148L, strArr)) + 1);
                            // Only ids that the session cannot find are inserted, so reloading the
                            // same page does not insert them again.
                            if (((ai.MediaSession) AppState.holder.session).findById(mediaId) == null) {
                                ((ai.MediaSession) AppState.holder.session)
                                        .insert(new MediaItem2(mediaId, info.getName(), info.getUploaderName(), timeutil.LocaleUtils.toMillis(info.getUploadDate()), info.getViewCount(), info.getDuration(), info.getLikeCount(),
                                        info.streamType == media.StreamType.LIVE_STREAM, info.getThumbnailUrl(), info.getUploaderUrl(), info.getUploaderAvatarUrl(),
                                        info.streamType.ordinal()));
                            }
                        }
                    }
                }
            }
            HashMap hash3 = this.mediaLists;
            if (hash3 != null) {
                // This also runs on non-forced calls, so cached sections from an earlier page are
                // rebuilt into cards after the tiles.
                app2.addAll(buildItems(hash3));
            }
            view.onItemsLoaded(app2);
        } catch (Exception e7) {
            e7.printStackTrace();
            AppUtils.reportError(strings.StringDecoder.decode(-1795972117498996L, strArr), e7);
            try {
                HomeActivity cancelListener = HomeActivity.instance;
                cancelListener.runOnUiThread(new HomeActionRunnable(cancelListener, 0));
            } catch (Exception e8) {
                e8.printStackTrace();
            }
            ArrayList app3 = new ArrayList<>();
            boolean flagEnabled2 = FlagConfig.getBoolean(strings.StringDecoder.decode(-1844505247943796L, strArr));
            app3.add(view.buildSourceTiles());
            if (app.common.AppConfig.homeTilesEnabled || flagEnabled2) {
                app3.add(view.buildHomeTiles());
            }
            // The list is copied before shuffling, so shuffling reorders only this local list.
            ArrayList list2 = AppUtils2.toArrayList((List) store.getAllItems());
            Collections.shuffle(list2);
            for (MediaItem2 mediaItem2 : (ArrayList<MediaItem2>) list2) {
                app3.add(new VideoCard(mediaItem2));
            }
            if (app3.size() > 0) {
                view.onItemsLoaded(app3);
            }
        }
        try {
            // This runs after both the success and the fallback paths. The early throttle and
            // deferral returns skip it, and a failure to start it is only logged.
            AppContext.runInBackground(new HomeActionRunnable(3));
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }

    @Override
    public void bindData(app.ui.PendingRequest pending) {
        if (pending != null && pending.params != null) {
            if (pending.params.size() == 0) {
                return;
            }
            this.mediaLists = pending.params;
            this.playlistInfo = pending.callback;
            this.sourceUrl = pending.title;
            loadData(false);
        }
    }

    @Override
    public void stop2() {
        FeedRepository feedRepository = (FeedRepository) this.registry;
        ArrayList arrayList = feedRepository.listeners;
        SessionCallback playerPresenter = this.sessionCallback;
        if (!arrayList.contains(playerPresenter)) {
            arrayList.add(playerPresenter);
        }
        MultiTaskHandler multiTaskHandler = this.dataSource;
        multiTaskHandler.addIfAbsent(this.refreshTask);
        IndexedCallback fetchTask = this.fetchTask;
        ((FlagConfig) this.eventBus).addListener(fetchTask);
        loadData(false);
    }

    /**
     * Turns each section into one or more feed entries. Entries come out in HashMap key order,
     * which is unspecified. A FULLVIDEO section becomes one VideoCard per item. SHORT_LIST_GRID
     * becomes a PathState, PLAYLIST becomes a PlaylistCard, and SHORT_LIST or an all-short section
     * becomes a LabeledList. Every other section becomes a NamedItemList.
     */
    public static ArrayList buildItems(HashMap hashMap) {
        String[] strArr = strings.StringDecoder.table;
        ArrayList items = new ArrayList<>();
        for (app.ui.CacheKey next : (Set<app.ui.CacheKey>) hashMap.keySet()) {
            List list = (List) hashMap.get(next);
            ArrayList li = MediaStreamHelper.toDownloadItems(list);
            if (next.kind == app.ui.ResultKind.FULLVIDEO) {
                for (MediaItem2 mediaItem : (ArrayList<MediaItem2>) li) {
                    items.add(new VideoCard(mediaItem));
                }
                continue;
            }
            // onlyShorts: every entry is short-form; isShorts: every other entry's url has the expected suffix
            boolean onlyShorts;
            boolean isShorts;
            // An empty section starts with both flags false, so it is never treated as all-short.
            if (list.size() == 0) {
                onlyShorts = false;
                isShorts = false;
            } else {
                onlyShorts = true;
                isShorts = true;
            }
            // For example, [short, short] keeps both flags true. [short, non-short ending with the
            // suffix] leaves isShorts true and onlyShorts false. Any non-short entry without the
            // suffix clears both flags and stops the scan.
            for (media.MediaInfo media : (List<media.MediaInfo>) list) {
                if (media.isShort()) {
                    continue;
                }
                if (!media.url.endsWith(strings.StringDecoder.decode(-1796006477237364L, strArr))) {
                    onlyShorts = false;
                    isShorts = false;
                    break;
                }
                onlyShorts = false;
            }
            app.ui.ResultKind cacheKind = next.kind;
            if (cacheKind == app.ui.ResultKind.SHORT_LIST_GRID) {
                String name = next.value;
                items.add(new app.ui.PathState(name, li, list));
            } else {
                // SHORT_LIST sections and sections where onlyShorts held skip this block and
                // become the LabeledList at the end.
                if (cacheKind != app.ui.ResultKind.SHORT_LIST && !onlyShorts) {
                    int size = li.size();
                    String decoratedId = null;
                    MediaItem2 firstItem = size == 0 ? null : (MediaItem2) li.get(0);
                    if (next.kind == app.ui.ResultKind.PLAYLIST) {
                        String label = next.label;
                        String value = next.value;
                        // decoratedId stays null for an empty section. Otherwise it wraps the
                        // first item's title between two decoded strings.
                        if (firstItem != null) {
                            decoratedId = strings.StringDecoder.decode(-1796139621223540L, strArr)
                                    + ((MediaItem2) li.get(0)).title
                                    + strings.StringDecoder.decode(-1796242700438644L, strArr);
                        }
                        int flags = next.flags;
                        items.add(new PlaylistCard(flags, label, value, decoratedId));
                        continue;
                    }
                    String artistsEntityId = next.value;
                    NamedItemList namedItem = new NamedItemList(artistsEntityId, li);
                    // A section that is not a playlist list but passed the isShorts scan also gets
                    // position 1.
                    if (next.kind == app.ui.ResultKind.PLAYLIST_LIST || isShorts) {
                        namedItem.position = 1;
                    }
                    items.add(namedItem);
                    continue;
                }
                String tagHtmlNoAttrs = next.value;
                items.add(new app.ui.LabeledList(tagHtmlNoAttrs, li, list));
            }
        }
        return items;
    }

    public ContentLoader(HomeSectionsLoader view, ai.ObserverRegistry registry, MultiTaskHandler dataSource, FlagConfig eventBus, com.rennolix.mp4mp3.app.ContextHolder store, VideoPlayerPresenter registry2, ai.MediaSession sessionCallback, FeedRepository bookmarkPresenter) {
        // Each loader creates its own callback and task objects, so play2 removes exactly the
        // objects that pause2 or stop2 registered. store comes from the MediaSession parameter and
        // registry from the FeedRepository parameter.
        this.sessionCallback = new SessionCallback();
        this.fetchTask = new IndexedCallback(22);
        this.refreshTask = new IndexedCallback(21);
        this.view = view;
        this.dataSource = dataSource;
        this.eventBus = eventBus;
        this.store = sessionCallback;
        this.registry = bookmarkPresenter;
    }
}
