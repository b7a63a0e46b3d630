/*
 * Turns remote feed data into lists of MediaItem2. The static parseItems fetches a JSON string
 * through the current ApiSearchClient, walks a fixed chain of nested sections, renderers and
 * content entries, collects VideoItem objects through ItemParser and maps each one to a
 * MediaItem2, giving an empty list when the fetch, the parse or the walk yields nothing. The
 * instance method fetchItems builds a request URL with buildUrl, runs it through ClientInfo,
 * converts the MediaInfo results with toItems and memoizes them in a static map shared by every
 * instance. Registered StringCallback listeners get strings through notifyListeners.
 */
package app.ui3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ai.MediaSession;
import app.avatar.ContinuationParser;
import app.text.MediaUtils;
import client.ClientContext;
import nr.StringDecoder;
import ns.UrlBuilder;
import media.MediaInfo;
import extractor.PageToken;
import client.ClientInfo;

public final class FeedRepository implements Observer {
    /**
     * Shared by all instances and locked on itself in fetchItems; keys are the raw strings passed
     * to fetchItems and values are the converted lists.
     */
    public static final HashMap cache;

    static {
        // Runs when the class loads, so Network2 is set up before buildUrl reads its base URL.
        Network2.initialize();
        cache = new HashMap();
    }

    /**
     * Holds StringCallback objects; notifyListeners locks this list while it iterates, so code
     * that changes the list should hold the same lock.
     */
    public final ArrayList listeners = new ArrayList();
    public final HashMap entries = new HashMap();
    public final MediaSession bus;

    public FeedRepository(MediaSession session) {
        this.bus = session;
    }

    /**
     * Input that already contains the encoded marker is returned unchanged; any other input is
     * placed after an encoded prefix and Network2's base URL, with a second encoded piece, through
     * MediaUtils.appendTwo.
     */
    public static String buildUrl(String s) {
        String[] table = StringDecoder.table;
        if (s.contains(StringDecoder.decode(-2005905823960180L, table))) {
            return s;
        }
        return MediaUtils.appendTwo(new StringBuilder().append(StringDecoder.decode(-2005970248469620L, table)).append(Network2.getBaseUrl()),
                StringDecoder.decode(-2006026083044468L, table), s);
    }

    public static List parseItems(String s) {
        // The client is read from Item.pathMarkerN on each call, and the getClass call only forces
        // a null check.
        ApiSearchClient searchClient = (ApiSearchClient) Item.pathMarkerN.get();
        searchClient.getClass();
        String[] table = StringDecoder.table;
        // An encoded prefix is prepended only when s lacks the encoded marker, so input that
        // already has it is sent as it is.
        String json = searchClient.fetch(!s.contains(StringDecoder.decode(-1990937862933620L, table)) ? StringDecoder.decode(-1990997992475764L, table).concat(s) : s);
        TitledList titledList = null;
        String titleText = null;
        // A null response skips all parsing and leaves titledList null, which ends in the empty
        // list below.
        if (json != null) {
            // read only so that the client class is initialized
            PageToken httpClient = ApiSearchClient.client;
            JSONObject root = AppUtils2.parseJsonObject(json);
            if (root != null) {
                // Collects videos from every section and content entry in document order.
                ArrayList videos = new ArrayList();
                // Without this root key the walk is skipped, videos stays empty and the method
                // returns the empty list.
                if (root.has(StringDecoder.decode(-1999003811515508L, table))) {
                    JSONArray sections;
                    try {
                        sections = root.getJSONObject(StringDecoder.decode(-1999042466221172L, table))
                                .getJSONObject(StringDecoder.decode(-1999081120926836L, table))
                                .getJSONArray(StringDecoder.decode(-1999214264913012L, table));
                    } catch (JSONException e) {
                        // A failed lookup leaves sections empty, so the loops below are
                        // skipped.
                        e.printStackTrace();
                        sections = new JSONArray();
                    }
                    // The loops below run over indexes 0 to count-1 by computing the next index
                    // first and breaking once it reaches the count, so a count of 0 skips the
                    // body.
                    int sectionCount = sections.length();
                    if (sectionCount > 0) {
                        // Declared outside the section loop, so it keeps the last array read until
                        // a later section replaces it.
                        JSONArray contents = null;
                        int sectionIndex = 0;
                        while (true) {
                            int nextSectionIndex = sectionIndex + 1;
                            JSONObject section;
                            try {
                                section = sections.getJSONObject(sectionIndex);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                section = null;
                            }
                            // Most nested failed lookups set their object to null and the following
                            // has() call on it would throw, so only the renderer check is
                            // null-guarded.
                            if (section.has(StringDecoder.decode(-1999235739749492L, table))) {
                                JSONObject sectionRenderer;
                                try {
                                    sectionRenderer = section.getJSONObject(StringDecoder.decode(-1999287279357044L, table));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    sectionRenderer = null;
                                }
                                if (sectionRenderer.has(StringDecoder.decode(-1999338818964596L, table))) {
                                    JSONObject renderer = null;
                                    try {
                                        renderer = sectionRenderer.getJSONObject(StringDecoder.decode(-1999373178702964L, table))
                                                .getJSONObject(StringDecoder.decode(-1999407538441332L, table));
                                        contents = renderer.getJSONArray(StringDecoder.decode(-1999493437787252L, table));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // The content list is walked only when the renderer was read
                                    // and carries this marker key.
                                    if (renderer != null && renderer.has(StringDecoder.decode(-1999532092492916L, table))) {
                                        int contentCount = contents.length();
                                        if (contentCount > 0) {
                                            int contentIndex = 0;
                                            while (true) {
                                                int nextContentIndex = contentIndex + 1;
                                                JSONObject contentItem;
                                                try {
                                                    contentItem = contents.getJSONObject(contentIndex)
                                                            .getJSONObject(StringDecoder.decode(-1999570747198580L, table));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                    contentItem = null;
                                                }
                                                if (contentItem.has(StringDecoder.decode(-1999656646544500L, table))) {
                                                    JSONObject innerItem;
                                                    try {
                                                        // Only the first element of this array is examined.
                                                        // A failed lookup yields an empty JSONObject, so
                                                        // none of the three key checks below match and the
                                                        // entry adds nothing.
                                                        innerItem = contentItem.getJSONArray(StringDecoder
                                                                .decode(-1999695301250164L, table)).getJSONObject(0);
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                        innerItem = new JSONObject();
                                                    }
                                                    // Three item shapes are recognised: this key leads
                                                    // to a payload with two sub-shapes, the next one is
                                                    // parsed entry by entry, and the last goes straight
                                                    // to ItemParser.parseItems.
                                                    if (innerItem.has(StringDecoder.decode(-1999733955955828L, table))) {
                                                        JSONObject payload;
                                                        try {
                                                            payload = innerItem.getJSONObject(StringDecoder.decode(-1999794085497972L, table))
                                                                    .getJSONObject(StringDecoder.decode(-1999854215040116L, table));
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                            payload = null;
                                                        }
                                                        if (payload.has(StringDecoder.decode(-1999888574778484L, table))) {
                                                            JSONArray items;
                                                            try {
                                                                items = payload.getJSONObject(StringDecoder.decode(-1999944409353332L, table))
                                                                        .getJSONArray(StringDecoder.decode(-2000000243928180L, table));
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                                items = null;
                                                            }
                                                            videos.addAll(ItemParser.parseItems(items));
                                                        } else if (payload.has(StringDecoder.decode(-2000026013731956L, table))) {
                                                            JSONArray items;
                                                            try {
                                                                items = payload.getJSONObject(StringDecoder.decode(-2000124797979764L, table))
                                                                        .getJSONArray(StringDecoder.decode(-2000223582227572L, table));
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                                items = null;
                                                            }
                                                            videos.addAll(ItemParser.parseItems(items));
                                                        }
                                                    } else if (innerItem.has(StringDecoder.decode(-2000249352031348L, table))) {
                                                        JSONArray items;
                                                        try {
                                                            items = innerItem.getJSONObject(StringDecoder.decode(-2000361021181044L, table))
                                                                    .getJSONArray(StringDecoder.decode(-2000472690330740L, table));
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                            // An empty array here makes itemCount 0, so the loop
                                                            // is skipped and nothing is added for this entry.
                                                            items = new JSONArray();
                                                        }
                                                        int itemCount = items.length();
                                                        ArrayList parsed = new ArrayList(itemCount);
                                                        if (itemCount > 0) {
                                                            int itemIndex = 0;
                                                            while (true) {
                                                                int nextItemIndex = itemIndex + 1;
                                                                JSONObject entry;
                                                                try {
                                                                    entry = items.getJSONObject(itemIndex);
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                    entry = null;
                                                                }
                                                                // Entries that parseItem turns into null are
                                                                // dropped, so 5 entries with 2 nulls add 3 videos.
                                                                VideoItem video = ItemParser.parseItem(entry);
                                                                if (video != null) {
                                                                    parsed.add(video);
                                                                }
                                                                if (nextItemIndex >= itemCount) {
                                                                    break;
                                                                }
                                                                itemIndex = nextItemIndex;
                                                            }
                                                        }
                                                        videos.addAll(parsed);
                                                    } else if (innerItem.has(StringDecoder.decode(-2000511345036404L, table))) {
                                                        JSONArray items;
                                                        try {
                                                            items = innerItem.getJSONObject(StringDecoder.decode(-2000567179611252L, table))
                                                                    .getJSONArray(StringDecoder.decode(-2000623014186100L, table));
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                            items = null;
                                                        }
                                                        videos.addAll(ItemParser.parseItems(items));
                                                    }
                                                }
                                                if (nextContentIndex >= contentCount) {
                                                    break;
                                                }
                                                contentIndex = nextContentIndex;
                                            }
                                        }
                                    }
                                }
                            }
                            if (nextSectionIndex >= sectionCount) {
                                break;
                            }
                            sectionIndex = nextSectionIndex;
                        }
                    }
                }
                // The title is looked up only when at least one video was found; otherwise
                // titledList stays null.
                if (videos.size() != 0) {
                    JSONObject titleObject = root.optJSONObject(StringDecoder.decode(-1991165496200308L, table));
                    if (titleObject != null) {
                        JSONObject titleTextObject = titleObject.optJSONObject(StringDecoder.decode(-1991204150905972L, table));
                        if (titleTextObject != null) {
                            // org.json's optString returns an empty string instead of null for a
                            // missing key, so once both objects exist the title is set, possibly
                            // to "".
                            titleText = titleTextObject.optString(StringDecoder.decode(-1991311525088372L, table));
                        }
                    }
                    // The second lookup path and the encoded default apply only when the first
                    // path's objects were absent.
                    if (titleText == null) {
                        JSONObject altObject = root.optJSONObject(StringDecoder.decode(-1991337294892148L, table));
                        if (altObject != null) {
                            JSONObject altTextObject = altObject.optJSONObject(StringDecoder.decode(-1991388834499700L, table));
                            if (altTextObject != null) {
                                titleText = altTextObject.optString(StringDecoder.decode(-1991491913714804L, table));
                                if (titleText == null) {
                                    titleText = StringDecoder.decode(-1991517683518580L, table);
                                }
                            } else {
                                titleText = StringDecoder.decode(-1991517683518580L, table);
                            }
                        } else {
                            titleText = StringDecoder.decode(-1991517683518580L, table);
                        }
                    }
                    // Only the items of this pair are read below, so the chosen title does not
                    // reach the returned list.
                    titledList = new TitledList(titleText, videos);
                }
            }
        }
        if (titledList == null) {
            // Collections.EMPTY_LIST is a shared immutable list, so callers must not add to the
            // result on this path.
            return Collections.EMPTY_LIST;
        }
        ArrayList items = titledList.items;
        int size = items.size();
        // Builds one MediaItem2 per video, in the same order, with the duration as the first
        // argument and the downloaded flag as the last.
        ArrayList mediaItems = new ArrayList(size);
        for (VideoItem video : (ArrayList<VideoItem>) items) {
            String title = video.title;
            String channelTitle = video.channelTitle;
            String searchKey = video.searchKey;
            String description = video.description;
            String viewCount = video.viewCount;
            long durationMillis = video.durationMillis;
            String uploadDate = video.uploadDate;
            boolean downloaded = video.downloaded;
            mediaItems.add(new MediaItem2(durationMillis, title, channelTitle, searchKey, description, viewCount, uploadDate, downloaded));
        }
        return mediaItems;
    }

    /**
     * Converts each MediaInfo into a MediaItem2 with downloaded set to false and two fixed encoded
     * strings in the last text slots.
     */
    public static ArrayList toItems(List entries) {
        ArrayList result = new ArrayList();
        for (MediaInfo info : (List<MediaInfo>) entries) {
            String url = info.url;
            String[] table = StringDecoder.table;
            // The path starts one character after the first match of the encoded marker; when the
            // marker is missing, indexOf gives -1, so the substring starts at 0 and keeps the
            // whole url.
            String path = url.substring(url.indexOf(StringDecoder.decode(-2006142047161460L, table)) + 1);
            String title = info.getTitle();
            String artist = info.getArtist();
            // The view count is formatted by AppUtils2.formatCount before it is stored.
            String album = AppUtils2.formatCount(info.getViewCount());
            String subtitle = StringDecoder.decode(-2006150637096052L, table);
            long duration = info.getDuration();
            String mixTitle = StringDecoder.decode(-2006154932063348L, table);
            result.add(new MediaItem2(duration, path, title, artist, album, subtitle, mixTitle, false));
        }
        return result;
    }

    /**
     * Calls listeners in list order while holding the list's lock. The size is read on every pass
     * and the lock is reentrant, so a listener that a callback adds on this thread is also called
     * in the same pass.
     */
    public final void notifyListeners(String s) {
        synchronized (this.listeners) {
            ArrayList listeners = this.listeners;
            for (int i = 0; i < listeners.size(); i++) {
                ((StringCallback) listeners.get(i)).onResult(s);
            }
        }
    }

    /**
     * The whole lookup, including the network request on a miss, runs while holding the static
     * cache's lock, so concurrent calls for any key wait for each other.
     */
    public final List fetchItems(String s) {
        HashMap cache = FeedRepository.cache;
        block:
        {
            synchronized (cache) {
                if (!cache.containsKey(s)) {
                    try {
                        ClientContext clientContext = ClientInfo.instance;
                        String url = buildUrl(s);
                        clientContext.getClass();
                        // ClientInfo executes the request built by UrlBuilder, and the result is
                        // cast to ContinuationParser.
                        ContinuationParser parser = (ContinuationParser) clientContext.execute(UrlBuilder.builder.build(url));
                        // Preloading is switched off before the result is read.
                        parser.setPreload(false);
                        ArrayList list = toItems(parser.getResult().items);
                        // The same list object is cached, published and returned, so a change made
                        // through any of them shows in all three.
                        cache.put(s, list);
                        ((MediaSession) AppState.holder.session).publish(list);
                        return list;
                    } catch (Exception e) {
                        // The logging is wrapped so that an exception thrown while logging is
                        // itself logged instead of escaping.
                        try {
                            Logger.log(null, new Exception(s + e.getMessage()));
                            e.printStackTrace();
                        } catch (Exception ex) {
                            Logger.log(null, ex);
                            ex.printStackTrace();
                        }
                        break block;
                    }
                }
                // A hit returns the stored list object itself and makes no request.
                return (List) cache.get(s);
            }
        }
        return new ArrayList();
    }
}
