/*
 * Shows the home feed as a ViewPager2 of page views under a TabLayout that is created on demand.
 * setup must run first, after rootView is assigned, because it finds the pager and progress bar
 * and creates the adapter and the loader that the window hooks call. fetchPage downloads one feed
 * page for a section and tab offset and turns it into a PendingRequest of media lists. It also
 * registers each item in the shared media session and, for non-cache loads, fills the tab entries.
 * onPageLoaded wraps a result in a page view and stores it in items at its index, and syncAdapter
 * copies items into the adapter.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.rennolix.mp4mp3.videodownloader.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import app.avatar.ResultBuilder;
import app.avatar.VideoRendererItem;
import app.dispatch2.DelayedTask;
import app.layout.Preferences;
import app.parcel.CacheHolder;
import app.ui3.AppContainer;
import app.ui3.AppContext;
import app.ui3.AppState;
import app.ui3.AppUtils;
import app.ui3.MediaItem2;
import app.ui3.PageController;
import app.ui3.PreferenceStore;
import app.ui3.TrackInfo;
import app.wrap.PreferenceHolder;
import callbacks.PageCallback;
import collect.PlaylistSink;
import app.screen.AppConfig;
import ai.MediaSession;
import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import item.ItemContext;
import media.MediaInfo;
import media.StreamType;
import network.MainServerApi;
import app.tabs.HomeTabsController;
import query.QueryParser;
import services.ClientConfig;
import client.ClientInfo;
import services.ResultHolder;
import strings.StringDecoder;
import app.ui3.AppUtils2;

public final class HomeFeedLayout extends RelativeLayout {
    /**
     * Created in setup; syncAdapter overwrites its views list from items.
     */
    public HomeCardAdapter adapter;
    public HomeActivity activity;
    /**
     * One entry per tab parsed from a response, index-aligned with items: parseTabs appends a null
     * page slot for every entry it adds.
     */
    public ArrayList<StringHolder> entries;
    /**
     * Set once in setup; the attach and detach hooks call it, so setup must run before the view is
     * attached.
     */
    public PageController loader;
    /**
     * Supplies the id for section -1 in fetchPage; while it is null that section makes no request.
     */
    public TrackInfo navigationItem;
    public int pendingIndex;
    public ViewPager2 pager;
    /**
     * Must be assigned before setup, which looks up the pager and progress bar inside it.
     */
    public View rootView;
    /**
     * Index into HomeActivity.tabValues that persistLastUrl writes to; reset sets it to -1.
     */
    public int selectedIndex;
    public ProgressBar progressBar;
    public TabLayout tabLayout;
    /**
     * Page views by tab index; null marks a tab whose page has not been loaded.
     */
    public ArrayList<View> items;

    /**
     * Builds tab entries from a JSON array of tab objects, only for non-cache loads. A failure
     * outside the path lookup ends the loop but keeps the tabs already added.
     */
    public final void parseTabs(JsonArray jsonArray, boolean isCache) {
        if (!isCache) {
            try {
                for (int i = 0; i < jsonArray.size(); i++) {
                    JsonObject item = jsonArray.getObject(i);
                    StringHolder entry = new StringHolder();
                    String[] keys = StringDecoder.table;
                    entry.title = item.getObject(StringDecoder.decode(-2117952930778228L, keys)).getString(StringDecoder.decode(-2118004470385780L, keys), null);
                    String params = item.getObject(StringDecoder.decode(-2118030240189556L, keys)).getObject(StringDecoder.decode(-2118081779797108L, keys)).getObject(StringDecoder.decode(-2118120434502772L, keys)).getString(StringDecoder.decode(-2118184859012212L, keys), null);
                    // A missing params string falls back to a decoded default.
                    if (params == null) {
                        entry.params = StringDecoder.decode(-2118214923783284L, keys);
                    } else {
                        entry.params = params;
                    }
                    // The path lookup is guarded on its own: a failure is logged and leaves
                    // entry.path unset, but the entry is still kept.
                    try {
                        JsonObject child = item.getObject(StringDecoder.decode(-2118219218750580L, keys));
                        String path = child.getObject(StringDecoder.decode(-2118270758358132L, keys)).getObject(StringDecoder.decode(-2118309413063796L, keys)).getObject(StringDecoder.decode(-2118378132540532L, keys)).getString(StringDecoder.decode(-2118459736919156L, keys), null);
                        if (path == null) {
                            entry.path = StringDecoder.decode(-2118476916788340L, keys);
                        } else {
                            entry.path = path;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Entries and items grow together, so one tab index addresses both lists.
                    this.entries.add(entry);
                    this.items.add(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives a page index and its loaded result, shows the pager, hides the spinner and stores a
     * new Inner page at index i.
     */
    public final void onPageLoaded(final int i, final Object object) {
        ensureTabLayout();
        try {
            // Tabs are shown only when at least one entry exists and the first one has a title.
            if (this.entries == null || this.entries.size() <= 0 || TextUtils.isEmpty(this.entries.get(0).title)) {
                this.tabLayout.setVisibility(View.GONE);
            } else {
                this.tabLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.pager.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);
        // A fresh Inner page is made for each load; only a PendingRequest result is bound into it,
        // and any other object leaves it unbound.
        Inner inner = new Inner(this.activity);
        inner.callback = new PageCallback(this, 18);
        if (object instanceof PendingRequest) {
            PendingRequest request = (PendingRequest) object;
            inner.target().bind(request);
        }
        // A list that is too short is replaced by a new list of i + 1 nulls. For example, size 2
        // with i = 3 gives four slots, so set(i) stays in bounds.
        if (this.items == null || this.items.size() <= i) {
            this.items = new ArrayList<>();
            for (int index = 0; index <= i; index++) {
                this.items.add(null);
            }
        }
        this.items.set(i, inner);
        syncAdapter(this);
    }

    /**
     * Clears tabs and pages before a new feed loads; -1 means no tab is selected, and the emptied
     * items list is pushed to the adapter.
     */
    public final void reset() {
        this.selectedIndex = -1;
        this.entries = new ArrayList<>();
        this.items = new ArrayList<>();
        ensureTabLayout();
        this.tabLayout.removeAllTabs();
        syncAdapter(this);
    }

    /**
     * Starts a PageLoadTask for page i of this layout; getClass forces a NullPointerException at
     * once if layout is null.
     */
    public static void startLoad(HomeFeedLayout layout, int i) {
        layout.getClass();
        PageLoadTask pageLoadTask = new PageLoadTask();
        pageLoadTask.owner = layout;
        pageLoadTask.page = i;
        pageLoadTask.execute();
    }

    /**
     * Copies items into the adapter's list rather than sharing it, so later edits to items appear
     * only after the next sync.
     */
    public static void syncAdapter(HomeFeedLayout layout) {
        ArrayList<View> itemList = layout.items;
        HomeCardAdapter cardAdapter = layout.adapter;
        ArrayList views = cardAdapter.views;
        views.clear();
        views.addAll(itemList);
        // The adapter is not notified here; that step is handed to a DelayedTask posted through
        // AppContext.
        AppContext.post(new DelayedTask(cardAdapter, 15));
    }

    /**
     * Section -1 uses the navigation item and tabs, and 0 a home feed whose later offsets use a
     * tab's params. Sections 1 to 7 each use fixed urls, and any other section makes no request.
     * Each branch wraps the raw response into resultBuilder.cacheEntry and builds the
     * PendingRequest. It parses tabs unless isCache and then hands the response to persistLastUrl.
     */
    public final PendingRequest fetchPage(int section, int pageOffset, boolean isCache) throws IOException {
        String[] keys = StringDecoder.table;
        PendingRequest request = new PendingRequest();
        if (section == -1) {
            if (this.navigationItem != null) {
                String id = this.navigationItem.id;
                if (!TextUtils.isEmpty(id)) {
                    String url;
                    // true when the page is loaded by index rather than as a continuation
                    boolean indexed;
                    // Offset 0, no tabs or a tab without a path loads the navigation item itself;
                    // otherwise the tab at pageOffset supplies the path, so pageOffset must be
                    // below entries.size().
                    if (pageOffset <= 0 || this.entries.size() <= 0 || TextUtils.isEmpty(this.entries.get(pageOffset).path)) {
                        // An id without the decoded prefix gets one base url and loads by index;
                        // an id with the prefix gets another base and loads as a continuation.
                        if (!id.startsWith(StringDecoder.decode(-2115169791970420L, keys))) {
                            url = StringDecoder.decode(-2115285756087412L, keys).concat(id);
                            indexed = true;
                        } else {
                            url = StringDecoder.decode(-2115178381905012L, keys).concat(id);
                            indexed = false;
                        }
                    } else {
                        StringHolder entry = this.entries.get(pageOffset);
                        if (!TextUtils.isEmpty(entry.path)) {
                            url = StringDecoder.decode(-2114890619096180L, keys) + entry.path;
                        } else {
                            url = null;
                        }
                        // Paths ending in any of five decoded suffixes load by index; all other
                        // paths load as continuations.
                        if (entry.path.endsWith(StringDecoder.decode(-2114993698311284L, keys)) || entry.path.endsWith(StringDecoder.decode(-2115036647984244L, keys)) || entry.path.endsWith(StringDecoder.decode(-2115079597657204L, keys)) || entry.path.endsWith(StringDecoder.decode(-2115105367460980L, keys)) || entry.path.endsWith(StringDecoder.decode(-2115144022166644L, keys))) {
                            indexed = true;
                        } else {
                            indexed = false;
                        }
                    }
                    // isGrid selects the grid parser below; keepUrl copies url onto the returned
                    // request.
                    boolean isGrid = url.endsWith(StringDecoder.decode(-2115427490008180L, keys));
                    boolean keepUrl = url.endsWith(StringDecoder.decode(-2115457554779252L, keys)) || url.endsWith(StringDecoder.decode(-2115487619550324L, keys));
                    ClientConfig clientConfig = ClientInfo.instance;
                    ResultBuilder resultBuilder = new ResultBuilder(clientConfig, new QueryParser().parseRequest(url));
                    // The response text is wrapped into the builder's cacheEntry before any
                    // parsing, and the same object is later passed to persistLastUrl.
                    resultBuilder.cacheEntry = CacheHolder.wrap(MainServerApi.instance.requestWithUrl(url, null).manufacturer.toString());
                    if (isGrid) {
                        // Grid pages are read directly: each element's
                        // richItemRenderer.content.reelItemRenderer becomes a VideoRendererItem,
                        // and all of them are gathered under one SHORT_LIST_GRID key.
                        JsonArray contents = resultBuilder.json().getObject("richGridRenderer").getArray("contents");
                        ItemContext itemContext = ClientConfig.parse(clientConfig.context());
                        HashMap map = new HashMap();
                        request = new PendingRequest();
                        CacheKey cacheKey = new CacheKey(ResultKind.SHORT_LIST_GRID, "");
                        PlaylistSink mediaList = new PlaylistSink(clientConfig.id);
                        for (int i = 0; i < contents.size(); i++) {
                            try {
                                JsonObject renderer = contents.getObject(i).getObject("richItemRenderer").getObject("content").getObject("reelItemRenderer");
                                if (renderer == null || renderer.isEmpty()) {
                                    // An element without a reel renderer may carry a
                                    // continuationItemRenderer, which is kept as request.callback;
                                    // if there are several, the last one wins.
                                    JsonObject continuation = contents.getObject(i).getObject("continuationItemRenderer");
                                    if (continuation != null && !continuation.isEmpty()) {
                                        request.callback = continuation;
                                    }
                                }
                                mediaList.add(new VideoRendererItem(renderer, itemContext, 1));
                            } catch (Exception e) {
                                // A failing element is logged and skipped, so one bad entry does
                                // not drop the rest of the page.
                                e.printStackTrace();
                            }
                        }
                        map.put(cacheKey, new ResultHolder(mediaList, null).items);
                        request.params = map;
                    } else if (pageOffset != 0 && !indexed) {
                        request = resultBuilder.pages(false);
                    } else {
                        request = resultBuilder.page(pageOffset);
                    }
                    if (keepUrl) {
                        request.url = url;
                    }
                    // For two url suffixes, each list collapses to its first item. Those items are
                    // sorted with DescendingNameComparator into a single FULLVIDEO list, and an
                    // empty list is only logged and left out.
                    if (url.endsWith(StringDecoder.decode(-2115569223928948L, keys)) || url.endsWith(StringDecoder.decode(-2115599288700020L, keys))) {
                        ArrayList entryList = new ArrayList(request.params.entrySet());
                        new HashMap(entryList.size());
                        ArrayList firstItems = new ArrayList();
                        for (Map.Entry entry : (ArrayList<Map.Entry>) entryList) {
                            try {
                                firstItems.add((MediaInfo) ((List) entry.getValue()).get(0));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        Collections.sort(firstItems, new DescendingNameComparator());
                        HashMap sortedMap = new HashMap();
                        sortedMap.put(new CacheKey(ResultKind.FULLVIDEO, StringDecoder.decode(-2115633648438388L, keys)), firstItems);
                        request.params = sortedMap;
                    }
                    if (!isCache) {
                        parseTabs(resultBuilder.tabs(), isCache);
                    }
                    persistLastUrl(resultBuilder.cacheEntry);
                }
            }
        } else if (section == 0) {
            // Offset 0 loads a fixed url; any other offset appends the params of the tab at that
            // index, so pageOffset must be below entries.size().
            String url = pageOffset == 0 ? StringDecoder.decode(-2115689483013236L, keys) : StringDecoder.decode(-2115852691770484L, keys) + this.entries.get(pageOffset).params;
            ResultBuilder resultBuilder = new ResultBuilder(ClientInfo.instance, new QueryParser().parseRequest(url));
            resultBuilder.cacheEntry = CacheHolder.wrap(MainServerApi.instance.requestWithUrl(url, null).manufacturer.toString());
            request = resultBuilder.page(0);
            if (!isCache) {
                parseTabs(resultBuilder.tabs(), isCache);
            }
            persistLastUrl(resultBuilder.cacheEntry);
        } else if (section != 3 && section != 5) {
            if (section == 1 || section == 2 || section == 3 || section == 4 || section == 5 || section == 6 || section == 7) {
                String url = StringDecoder.decode(-2116587131178100L, keys);
                if (section == 2) {
                    url = StringDecoder.decode(-2116831944313972L, keys);
                } else if (section == 4) {
                    url = StringDecoder.decode(-2117076757449844L, keys);
                } else if (section == 6) {
                    url = StringDecoder.decode(-2117321570585716L, keys);
                } else if (section == 7) {
                    url = StringDecoder.decode(-2117566383721588L, keys);
                }
                ResultBuilder resultBuilder = new ResultBuilder(ClientInfo.instance, new QueryParser().parseRequest(url));
                resultBuilder.cacheEntry = CacheHolder.wrap(MainServerApi.instance.requestWithUrl(url, null).manufacturer.toString());
                request = resultBuilder.page(0);
                if (!isCache) {
                    parseTabs(resultBuilder.tabs(), isCache);
                }
                persistLastUrl(resultBuilder.cacheEntry);
            }
        } else {
            String url = StringDecoder.decode(-2116110389808244L, keys);
            if (section == 5) {
                url = StringDecoder.decode(-2116243533794420L, keys);
            }
            ResultBuilder resultBuilder = new ResultBuilder(ClientInfo.instance, new QueryParser().parseRequest(url));
            resultBuilder.cacheEntry = CacheHolder.wrap(MainServerApi.instance.requestWithUrl(url, null).manufacturer.toString());
            // Section 3 loads page(0), while section 5 uses pages(false).
            if (section == 3) {
                request = resultBuilder.page(0);
            } else {
                request = resultBuilder.pages(false);
            }
            if (!isCache) {
                parseTabs(resultBuilder.tabs(), isCache);
            }
            persistLastUrl(resultBuilder.cacheEntry);
        }
        // Registers every returned item in the shared session, keyed by the part of its url after
        // the first decoded separator. If the separator is absent, indexOf gives -1 and the whole
        // url becomes the key.
        for (CacheKey cacheKey : (Set<CacheKey>) request.params.keySet()) {
            for (MediaInfo mediaInfo : (List<MediaInfo>) request.params.get(cacheKey)) {
                String url = mediaInfo.url;
                String suffix = url.substring(url.indexOf(StringDecoder.decode(-2117944340843636L, keys)) + 1);
                // Items whose key is already in the session are skipped, so repeated loads add no
                // duplicates. The live flag is true when streamType is LIVE_STREAM, and the stream
                // type's ordinal is stored as well.
                if (((MediaSession) AppState.holder.session).find(suffix) == null) {
                    ((MediaSession) AppState.holder.session).insert(new MediaItem2(suffix, mediaInfo.title(), mediaInfo.channelName(), AppUtils2.formatDuration(mediaInfo.duration()), mediaInfo.channelUrl(), mediaInfo.viewCount(), mediaInfo.uploadDate(), mediaInfo.streamType == StreamType.LIVE_STREAM, mediaInfo.channelAvatarUrl(), mediaInfo.description(), mediaInfo.category(), mediaInfo.streamType.ordinal()));
                }
            }
        }
        return request;
    }

    /**
     * Wires the pager, progress bar, adapter and loader from rootView; in the layout editor the
     * loader is a NoOpCallbacks(11).
     */
    public final void setup() {
        PageController controller;
        this.pager = (ViewPager2) this.rootView.findViewById(R.id.pager_home);
        this.progressBar = (ProgressBar) this.rootView.findViewById(R.id.home_video_list_view_progress_bar2);
        if (isInEditMode()) {
            controller = new NoOpCallbacks(11);
        } else {
            // Outside edit mode the loader is an AppConfig that joins a HomeTabsController
            // observer, a TabSelectionListener provider, an ActionRunnable fallback and the shared
            // preference store.
            HomeTabsController observer = new HomeTabsController(this);
            getContext();
            Object emptyList = Defaults.EMPTY_LIST;
            AppContainer container = AppContainer.getInstance();
            container.getClass();
            PreferenceHolder holder = container.preferenceHolder;
            // The PreferenceStore is built once and cached in the container's holder, so every
            // later setup reuses it; mode 0 is Context.MODE_PRIVATE.
            if (holder.value == null) {
                Context appContext = ((AppContainer) holder.target).appContext;
                PreferenceStore.Companion.getClass();
                SharedPreferences prefs = appContext.getSharedPreferences(StringDecoder.decode(-1903037062253684L, StringDecoder.table), 0);
                holder.value = new PreferenceStore(prefs);
            }
            PreferenceStore prefStore = (PreferenceStore) holder.value;
            AppConfig appConfig = new AppConfig();
            TabSelectionListener selectionListener = new TabSelectionListener(appConfig);
            appConfig.provider = selectionListener;
            ActionRunnable runnable = new ActionRunnable(appConfig, 0);
            appConfig.fallback = runnable;
            appConfig.observer = observer;
            appConfig.store = prefStore;
            controller = appConfig;
        }
        this.loader = controller;
        this.adapter = new HomeCardAdapter();
        this.pager.setAdapter(this.adapter);
        ensureTabLayout();
        // Swiping is turned off, so the visible page changes only programmatically.
        this.pager.setUserInputEnabled(false);
        syncAdapter(this);
    }

    /**
     * Creates the tab bar once, and only when neither the field nor a view with home_tab_layout
     * exists in rootView; the pager is then placed below it.
     */
    public final void ensureTabLayout() {
        if (this.tabLayout == null && this.rootView.findViewById(R.id.home_tab_layout) == null) {
            this.tabLayout = new TabLayout(HomeActivity.instance, null);
            // The width wraps its content and the height is a fixed 37dp.
            this.tabLayout.setLayoutParams(new ViewGroup.LayoutParams(-2, AppContext.dp(37)));
            try {
                int colorSurface = 0;
                TypedValue typedValue = new TypedValue();
                // The background is the drawable behind the theme's colorSurface attribute. If
                // that attribute has no resource id, getDrawable fails and the catch keeps the
                // default background.
                HomeActivity.instance.getTheme().resolveAttribute(com.google.android.material.R.attr.colorSurface, typedValue, true);
                colorSurface = typedValue.resourceId;
                Drawable drawable = androidx.core.content.ContextCompat.getDrawable(HomeActivity.instance, colorSurface);
                this.tabLayout.setBackground(drawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Scrollable tabs that fill their width, under a full-width indicator.
            this.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            this.tabLayout.setTabIndicatorFullWidth(true);
            // The pager's BELOW rule refers to this id, and ensureTabLayout looks it up to avoid
            // adding a second tab bar.
            this.tabLayout.setId(R.id.home_tab_layout);
            ((RelativeLayout.LayoutParams) this.pager.getLayoutParams()).addRule(3, R.id.home_tab_layout);
            TabSelectedCallback tabSelectedCallback = new TabSelectedCallback(this, 0);
            this.tabLayout.addOnTabSelectedListener(tabSelectedCallback);
            addView(this.tabLayout);
        }
    }

    /**
     * Saves a string found in the response JSON as a new tab value. This is skipped when a
     * preference equals a decoded value, when the string is blank or when it is already in
     * HomeActivity.tabValues. A new value goes into preferences and into tabValues[selectedIndex],
     * so selectedIndex must be a valid index there.
     */
    public final void persistLastUrl(JsonObject jsonObject) {
        String[] keys = StringDecoder.table;
        if (!AppUtils.getPref(StringDecoder.decode(-2114521251908724L, keys), StringDecoder.decode(-2114551316679796L, keys)).equals(StringDecoder.decode(-2114555611647092L, keys))) {
            try {
                JsonObject child = jsonObject.getObject(StringDecoder.decode(-2114637216025716L, keys));
                String value = child.getObject(StringDecoder.decode(-2114667280796788L, keys)).getString(StringDecoder.decode(-2114766065044596L, keys), null);
                // TextUtils.isEmpty rejects null and empty strings, and the trim check also
                // rejects strings made only of whitespace.
                if (!TextUtils.isEmpty(value) && value.trim().length() != 0) {
                    for (String existing : HomeActivity.tabValues) {
                        if (existing.equals(value)) {
                            return;
                        }
                    }
                    AppContext.prefs().edit().putString(StringDecoder.decode(-2114843374455924L, keys), value).apply();
                    HomeActivity.tabValues[this.selectedIndex] = value;
                    AppContext.post(new DeferredHomeUpdate());
                }
            } catch (Exception e) {
                // A missing JSON object lands here, where it is only logged.
                e.printStackTrace();
            }
        }
    }

    public HomeFeedLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * The loader hooks run on attach and before detach completes, so setup must already have set
     * loader.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.loader.onDismiss();
    }

    @Override
    public final void onDetachedFromWindow() {
        this.loader.onClear();
        super.onDetachedFromWindow();
    }
}
