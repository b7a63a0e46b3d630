/*
 * Turns ConfigSource results into page data. Each resolved SessionInfo carries a title in model
 * and response JSON in manufacturer. That JSON goes first to the continuation or playlist parsers,
 * and otherwise to ResultBuilder along fixed key paths through the tree. fetchVideoList and
 * fetchPlaylistPage try those paths in order and stop at the first that yields items.
 * fetchVideoList also copies a value from the response into the preference cache and refreshes the
 * primary fragment's view when it changes. configSource must be assigned before any fetch method
 * is called. postRequest sends a request with the desktop client profile through the inherited
 * loader.
 */
package app.extractor;

import android.text.TextUtils;

import com.rennolix.mp4mp3.app.HomeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import client.ClientContext;
import errors.ExtractorException;
import app.feed.Section;
import app.feed.Session;
import client.ClientInfo;
import com.google.gson.JsonElement;
import com.grack.nanojson.JsonObject;
import app.ui.CacheKey;
import app.ui.PendingRequest;
import app.ui.ResultKind;
import app.parcel.CacheHolder;
import app.avatar.ContinuationParser;
import app.avatar.PlaylistParser;
import app.avatar.ResultBuilder;
import app.common.Settings2;
import strings.StringDecoder;
import app.ui3.AppContext;
import app.ui3.ContentLoader;

public abstract class YoutubeExtractor extends WebConfigLoader {
    /**
     * Every fetch method dereferences this without a null check, so it must be assigned before any
     * of them runs.
     */
    public ConfigSource configSource;

    static {
        StringDecoder.preload(-2829044896173172L);
        StringDecoder.preload(-2829336953949300L);
        StringDecoder.preload(-2829543112379508L);
        StringDecoder.preload(-2829921069501556L);
        StringDecoder.preload(-2830075688324212L);
        StringDecoder.preload(-2830286141721716L);
        StringDecoder.preload(-2830505185053812L);
        StringDecoder.preload(-2830689868647540L);
        StringDecoder.preload(-2830818717666420L);
        StringDecoder.preload(-2830926091848820L);
        StringDecoder.preload(-2830986221390964L);
        StringDecoder.preload(-2831136545246324L);
        StringDecoder.preload(-2831411423153268L);
        StringDecoder.preload(-2831613286616180L);
        StringDecoder.preload(-2831742135635060L);
        StringDecoder.preload(-2831879574588532L);
        StringDecoder.preload(-2832068553149556L);
        StringDecoder.preload(-2832193107201140L);
        StringDecoder.preload(-2832283301514356L);
        StringDecoder.preload(-2832523819682932L);
        StringDecoder.preload(-2832712798243956L);
        StringDecoder.preload(-2832837352295540L);
        StringDecoder.preload(-2832974791249012L);
        StringDecoder.preload(-2833099345300596L);
        StringDecoder.preload(-2833236784254068L);
        StringDecoder.preload(-2833365633272948L);
        StringDecoder.preload(-2833412877913204L);
        StringDecoder.preload(-2833468712488052L);
        StringDecoder.preload(-2833528842030196L);
        StringDecoder.preload(-2833576086670452L);
        StringDecoder.preload(-2833631921245300L);
        StringDecoder.preload(-2833713525623924L);
        StringDecoder.preload(-2833765065231476L);
        StringDecoder.preload(-2833812309871732L);
        StringDecoder.preload(-2833846669610100L);
        StringDecoder.preload(-2833898209217652L);
        StringDecoder.preload(-2833949748825204L);
    }

    public YoutubeExtractor(OkHttpClient okHttpClient, ConfigState playerHolder) {
        super(okHttpClient, playerHolder);
    }

    /**
     * A cached JSON in WebConfigLoader.cachedJson takes priority. If SessionInfo.fromJson throws,
     * including an Error, the failure is printed and the session is resolved through configSource
     * instead.
     */
    public final SessionInfo resolveStream(Session session) {
        try {
            JsonElement jsonElement = WebConfigLoader.cachedJson;
            if (jsonElement != null) {
                return SessionInfo.fromJson(jsonElement);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        SessionInfo resolve = this.configSource.resolve(session);
        try {
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return resolve;
    }

    public final PendingRequest fetchPlaylist(String str) {
        // The second argument is passed as null. The result's model becomes the title and its
        // manufacturer JSON is parsed below.
        SessionInfo resolveWith = this.configSource.resolveWith(str, null);
        PendingRequest pendingRequest = new PendingRequest();
        pendingRequest.title = resolveWith.model;
        List arrayList = new ArrayList();
        try {
            Object shared = PlaylistParser.shared;
            ClientContext clientContext = ClientInfo.instance;
            String json = resolveWith.manufacturer.toString();
            PlaylistParser parser = new PlaylistParser(clientContext);
            try {
                // The playlist node is reached through a fixed chain of object keys. An
                // ExtractorException is only printed, and the parser is then used with whatever
                // fields were set.
                parser.playlist = (parser.root = CacheHolder.parse(json)).getObject("contents").getObject("twoColumnWatchNextResults").getObject("playlist").getObject("playlist");
            } catch (ExtractorException e) {
                e.printStackTrace();
            }
            // A failure anywhere in this block leaves the list empty and callback unset, and the
            // request is still returned.
            arrayList = parser.getInitialPage().items;
            pendingRequest.callback = parser.getContinuation();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        ResultKind resultKind = ResultKind.PLAYLIST_LIST;
        String keyName = StringDecoder.decode(-2811448415161460L, StringDecoder.table);
        CacheKey cacheKey = new CacheKey(resultKind, keyName);
        (pendingRequest.params = new HashMap()).put(cacheKey, arrayList);
        return pendingRequest;
    }

    /**
     * Any exception is printed, and the list built so far is returned in place of propagating it.
     */
    public final List fetchVideoList(Section section) {
        String[] table = StringDecoder.table;
        SessionInfo resolveFrom = this.configSource.resolveFrom(section);
        List arrayList2 = new ArrayList();
        try {
            ContinuationParser continuationParser = new ContinuationParser(ClientInfo.instance, resolveFrom.manufacturer.toString(), 0);
            try {
                arrayList2 = continuationParser.getFirstPage().items;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Fallbacks run only when the parser produced no items. A parser exception leaves the
            // empty list from above, so it also reaches them.
            if (arrayList2.size() == 0) {
                JsonObject q = CacheHolder.parse(resolveFrom.manufacturer.toString());
                // This first fallback result is kept only if its params map is non-empty; the
                // check comes after the preference step.
                PendingRequest e0 = ResultBuilder.fromContents(q.getObject(StringDecoder.decode(-2809043233475700L, table)).getObject(StringDecoder.decode(-2809081888181364L, table))
                        .getObject(StringDecoder.decode(-2809193557331060L, table)).getObject(StringDecoder.decode(-2809232212036724L, table))
                        .getArray(StringDecoder.decode(-2809270866742388L, table)), false);
                try {
                    // Value and marker are read from sibling keys of the same node. Any exception
                    // in this preference step is printed and does not stop the list building that
                    // follows.
                    String value = q.getObject(StringDecoder.decode(-2809309521448052L, table)).getObject(StringDecoder.decode(-2809348176153716L, table))
                            .getObject(StringDecoder.decode(-2809459845303412L, table)).getObject(StringDecoder.decode(-2809498500009076L, table))
                            .getString(StringDecoder.decode(-2809537154714740L, table), null);
                    String marker = q.getObject(StringDecoder.decode(-2809562924518516L, table)).getObject(StringDecoder.decode(-2809601579224180L, table))
                            .getObject(StringDecoder.decode(-2809713248373876L, table)).getObject(StringDecoder.decode(-2809751903079540L, table))
                            .getString(StringDecoder.decode(-2809790557785204L, table), null);
                    // The value is cached and persisted only when nothing is cached yet or the
                    // cached text differs. The in-memory prefsCache is updated before the refresh,
                    // so a view reading it then sees the new value. A failing refresh is
                    // swallowed, so the SharedPreferences write still happens.
                    if (StringDecoder.decode(-2809837802425460L, table).equals(marker)) {
                        HashMap prefsCache = AppContext.prefsCache;
                        String str2 = (String) prefsCache.get(StringDecoder.decode(-2809850687327348L, table));
                        // A missing value is null. It is still stored when the cache holds
                        // nothing, because TextUtils.isEmpty is true for an absent entry.
                        if (TextUtils.isEmpty(str2) || !str2.equals(value)) {
                            prefsCache.put(StringDecoder.decode(-2809863572229236L, table), value);
                            try {
                                ((ContentLoader) HomeActivity.instance.getPrimaryFragment().holder.get()).view.refresh();
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                            AppContext.preferences().edit().putString(StringDecoder.decode(-2809876457131124L, table), value).apply();
                        }
                    }
                    // This check is independent of the one above, not an else branch. It performs
                    // the same cache, refresh and persist sequence with the keys decoded below.
                    if (StringDecoder.decode(-2809902226934900L, table).equals(marker)) {
                        HashMap prefsCache = AppContext.prefsCache;
                        String str2 = (String) prefsCache.get(StringDecoder.decode(-2809915111836788L, table));
                        if (TextUtils.isEmpty(str2) || !str2.equals(value)) {
                            prefsCache.put(StringDecoder.decode(-2809927996738676L, table), value);
                            try {
                                ((ContentLoader) HomeActivity.instance.getPrimaryFragment().holder.get()).view.refresh();
                            } catch (Exception e22) {
                                e22.printStackTrace();
                            }
                            AppContext.preferences().edit().putString(StringDecoder.decode(-2809940881640564L, table), value).apply();
                        }
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                HashMap params = e0.params;
                // A null or empty params map from the first path switches to a second path. The
                // result is replaced even if the second path also yields nothing.
                if (params == null || params.size() == 0) {
                    e0 = ResultBuilder.fromContents(q.getObject(StringDecoder.decode(-2809966651444340L, table)).getObject(StringDecoder.decode(-2810005306150004L, table))
                            .getObject(StringDecoder.decode(-2810116975299700L, table)).getObject(StringDecoder.decode(-2810189989743732L, table))
                            .getArray(StringDecoder.decode(-2810263004187764L, table)), false);
                }
                String str = Settings2.baseUrl;
                ResultKind resultKind = ResultKind.FULLVIDEO;
                StringDecoder.decode(-2810327428697204L, table);
                HashMap found = e0.params;
                if (found != null && found.size() != 0) {
                    e0.params.size();
                    // Every non-empty list under any key is appended to the still-empty result, in
                    // HashMap key order, which is unspecified.
                    for (CacheKey cacheKey : (Set<CacheKey>) e0.params.keySet()) {
                        List arrayList = (List) e0.params.get(cacheKey);
                        if (arrayList != null && arrayList.size() > 0) {
                            arrayList2.addAll(arrayList);
                        }
                    }
                } else {
                    // This third path runs only when both earlier paths gave empty params. It
                    // reads element 0 of an array, and a failure in this call goes to the outer
                    // catch.
                    PendingRequest sectionResult = ResultBuilder.fromContents(q.getObject(StringDecoder.decode(-2810336018631796L, table)).getObject(StringDecoder.decode(-2810374673337460L, table))
                            .getArray(StringDecoder.decode(-2810507817323636L, table)).getObject(0).getObject(StringDecoder.decode(-2810529292160116L, table))
                            .getObject(StringDecoder.decode(-2810580831767668L, table)).getObject(StringDecoder.decode(-2810615191506036L, table))
                            .getArray(StringDecoder.decode(-2810688205950068L, table)), false);
                    List collected = new ArrayList();
                    try {
                        // A null params map throws here, and the catch below returns the
                        // still-empty collected list.
                        for (CacheKey cacheKey : (Set<CacheKey>) sectionResult.params.keySet()) {
                            List arrayList = (List) sectionResult.params.get(cacheKey);
                            if (arrayList != null && arrayList.size() > 0) {
                                collected.addAll(arrayList);
                            }
                        }
                        str = Settings2.baseUrl;
                        if (collected.size() == 0) {
                            // This fourth path reads element 1 of an array, so an array with fewer
                            // than two elements throws. The catch below then returns the empty
                            // collected list.
                            PendingRequest gridResult = ResultBuilder.fromContents(q.getObject(StringDecoder.decode(-2810769810328692L, table)).getObject(StringDecoder.decode(-2810808465034356L, table))
                                    .getObject(StringDecoder.decode(-2810920134184052L, table)).getObject(StringDecoder.decode(-2810993148628084L, table))
                                    .getArray(StringDecoder.decode(-2811066163072116L, table)).getObject(1).getObject(StringDecoder.decode(-2811100522810484L, table))
                                    .getArray(StringDecoder.decode(-2811186422156404L, table)), false);
                            List gridItems = new ArrayList();
                            try {
                                for (CacheKey cacheKey2 : (Set<CacheKey>) gridResult.params.keySet()) {
                                    List arrayList = (List) gridResult.params.get(cacheKey2);
                                    if (arrayList != null && arrayList.size() > 0) {
                                        gridItems.addAll(arrayList);
                                    }
                                }
                            } catch (Exception e5) {
                                e5.printStackTrace();
                                // A failure while gathering returns the grid items collected so
                                // far, not the outer result.
                                return gridItems;
                            }
                            collected = gridItems;
                        }
                    } catch (Exception e6) {
                        e6.printStackTrace();
                        return collected;
                    }
                    // The fallback result replaces the parser's empty list only on the path where
                    // no exception occurred.
                    arrayList2 = collected;
                }
            }
        } catch (Exception e4) {
            e4.printStackTrace();
            return arrayList2;
        }
        return arrayList2;
    }

    public final PendingRequest fetchPlaylistPage(Section section) {
        String title = section.title;
        String[] table = StringDecoder.table;
        // The replacement mutates the caller's Section before resolving, and a null title throws
        // NullPointerException before any request is made.
        section.title = title.replace(StringDecoder.decode(-2807187807603828L, table), StringDecoder.decode(-2807346721393780L, table));
        SessionInfo resolveFrom = this.configSource.resolveFrom(section);
        List arrayList = new ArrayList();
        PendingRequest pendingRequest = new PendingRequest();
        // model becomes the title of every request returned here, and manufacturer is the JSON fed
        // to each parser.
        String str = resolveFrom.model;
        JsonElement jsonElement = resolveFrom.manufacturer;
        pendingRequest.title = str;
        CacheKey cacheKey = new CacheKey(ResultKind.PLAYLIST_LIST, StringDecoder.decode(-2807475570412660L, table));
        try {
            ContinuationParser continuationParser = new ContinuationParser(ClientInfo.instance, jsonElement.toString(), 0);
            try {
                // params is assigned only when getFirstPage returns. If it throws, params stays as
                // PendingRequest left it and the fallbacks run.
                arrayList = continuationParser.getFirstPage().items;
                (pendingRequest.params = new HashMap()).put(cacheKey, arrayList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (arrayList.size() == 0) {
                JsonObject q = CacheHolder.parse(jsonElement.toString());
                PendingRequest e0 = ResultBuilder.fromContents(q.getObject(StringDecoder.decode(-2807557174791284L, table)).getObject(StringDecoder.decode(-2807595829496948L, table))
                        .getObject(StringDecoder.decode(-2807707498646644L, table)).getObject(StringDecoder.decode(-2807746153352308L, table))
                        .getArray(StringDecoder.decode(-2807784808057972L, table)), false);
                // The title is set before the check, so a returned fallback carries the same title
                // as the parser result.
                e0.title = str;
                HashMap params = e0.params;
                if (params != null && params.size() != 0) {
                    // Only the first entry in HashMap iteration order is examined. The result is
                    // returned only if that entry's list is non-empty, even when other entries
                    // hold items.
                    Map.Entry entry = (Map.Entry) e0.params.entrySet().iterator().next();
                    if (entry.getValue() != null && ((List) entry.getValue()).size() != 0) {
                        return e0;
                    }
                }
                PendingRequest fallback = ResultBuilder.fromContents(q.getObject(StringDecoder.decode(-2807853527534708L, table)).getObject(StringDecoder.decode(-2807892182240372L, table))
                        .getArray(StringDecoder.decode(-2808025326226548L, table)).getObject(0).getObject(StringDecoder.decode(-2808046801063028L, table))
                        .getObject(StringDecoder.decode(-2808098340670580L, table)).getObject(StringDecoder.decode(-2808132700408948L, table))
                        .getArray(StringDecoder.decode(-2808205714852980L, table)), false);
                // Unlike fetchVideoList, only the first non-empty list is taken before the loop
                // breaks. A null params map throws to the outer catch, which returns
                // pendingRequest.
                for (CacheKey cacheKey2 : (Set<CacheKey>) fallback.params.keySet()) {
                    List items = (List) fallback.params.get(cacheKey2);
                    if (items != null && items.size() > 0) {
                        arrayList.addAll(items);
                        break;
                    }
                }
                if (arrayList.size() == 0) {
                    // This path reads element 1 of an array. Its result replaces the fallback even
                    // when it is empty, and it still gets the title below.
                    fallback = ResultBuilder.fromContents(q.getObject(StringDecoder.decode(-2808295909166196L, table)).getObject(StringDecoder.decode(-2808334563871860L, table))
                            .getObject(StringDecoder.decode(-2808446233021556L, table)).getObject(StringDecoder.decode(-2808519247465588L, table))
                            .getArray(StringDecoder.decode(-2808592261909620L, table)).getObject(1).getObject(StringDecoder.decode(-2808626621647988L, table))
                            .getArray(StringDecoder.decode(-2808712520993908L, table)), false);
                }
                fallback.title = str;
                return fallback;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // This return is reached when the parser found items or when any step threw; in the latter
        // case params may be unset or empty.
        return pendingRequest;
    }

    /**
     * Uses the DESKTOP client profile. loadConfig supplies the base headers and one fixed header
     * is added. The method name is set together with requestBody, and fetchResult parses the
     * response for the same profile. An invalid URL in str makes Request.Builder.url throw
     * IllegalArgumentException.
     */
    public final SessionInfo postRequest(String str, RequestBody requestBody) {
        ClientType clientType = ClientType.DESKTOP;
        String[] table = StringDecoder.table;
        String str2 = StringDecoder.decode(-2828473665522804L, table);
        Request.Builder url = new Request.Builder().url(str);
        loadConfig(clientType).applyHeaders(url);
        Request.Builder withHeader = url.addHeader(StringDecoder.decode(-2827687686507636L, table), str2);
        withHeader.method(StringDecoder.decode(-2828989061598324L, table), requestBody);
        return fetchResult(withHeader.build(), clientType);
    }
}
