/*
 * Loads pages of related items for a DetailPlayerView in the background and merges them into its
 * adapter on the main thread. Type 0 fetches a further page with the fragment's stored request, at
 * most once every five seconds, and appends the results. Any other type loads the first page,
 * replaces the adapter's items, and then starts a LoadListTask with the continuation value. On a
 * successful response both paths store the continuation in nextUrl. A failed request or parse
 * yields an empty list instead of throwing.
 */
package app.ui3;

import android.os.AsyncTask;
import android.view.View;

import network.MainServerApi;
import network.WebHttpApi;
import errors.ExtractorException;
import json.JsonParser;
import app.ui.LoadListTask;
import app.extractor.SessionInfo;
import app.extractor.YoutubeUrls;
import parser.ResponseParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Background task for playlist data loading
 */
public final class LoadPlaylistTask extends AsyncTask {
    
    /**
     * Must be set before execute, because both background and main-thread steps dereference it.
     */
    public DetailPlayerView fragment;
    /**
     * The source address that the request URL is built from, for both types.
     */
    public String url;
    /**
     * Continuation value from the last response. The first-page path passes it to LoadListTask as
     * its key.
     */
    public String nextUrl;
    public final int type;
    
    public LoadPlaylistTask(int type) {
        this.type = type;
    }
    
    @Override
    public final Object doInBackground(final Object[] params) {
        List items;
        switch (this.type) {
            // Fetch the next page for the current request
            case 0:
                long time = System.currentTimeMillis();
                items = new ArrayList();
                final DetailPlayerView fragment = this.fragment;
                // Calls within 5000 ms of the last accepted one return an empty list without any
                // network use. For example, a call at 12000 after one accepted at 9000 is skipped,
                // and the timestamp stays at 9000.
                if (time - fragment.timestamp < 5000L) {
                    return items;
                }
                fragment.timestamp = time;
                new HashMap();
                // The timestamp is already updated at this point, so a call with no stored request
                // still starts a new five-second window.
                if (fragment.videoRequest == null) {
                    return items;
                }
                try {
                    // The further-page path goes through WebHttpApi with the stored request, while
                    // the first-page path uses MainServerApi.load.
                    final SessionInfo response = WebHttpApi.instance.fetch(YoutubeUrls.watchUrl(this.url).title, fragment.videoRequest, null);
                    try {
                        // The parser does not declare this checked exception
                        if (false) {
                            throw (ExtractorException) null;
                        }
                        items = Cache2.toList(ResponseParser.parseNextPage(JsonParser.parse(response.manufacturer.toString())));
                    } catch (final ExtractorException e) {
                        // A parse failure leaves items empty, but nextUrl is still taken from the
                        // response below.
                        Logger.error(null, e);
                        e.printStackTrace();
                    }
                    this.nextUrl = response.model;
                    return items;
                } catch (final Exception | Error ignored) {
                    // Error is caught as well as Exception, so even an Error thrown during the
                    // fetch ends the task with an empty list.
                    ignored.printStackTrace();
                    return items;
                }
            default:
                new HashMap();
                items = new ArrayList();
                try {
                    final SessionInfo response2 = MainServerApi.instance.load(YoutubeUrls.watchUrl(this.url));
                    items = Cache2.toList(ResponseParser.parseFirstPage(JsonParser.parse(response2.manufacturer.toString())));
                    this.nextUrl = response2.model;
                    return items;
                }
                catch (final Exception e2) {
                    e2.printStackTrace();
                    return items;
                }
        }
    }
    
    @Override
    public final void onPostExecute(final Object obj) {
        switch (this.type) {
            case 0:
                final DetailPlayerView fragment = this.fragment;
                // A non-empty page is appended in place to the adapter's existing list.
                // replaceItems receives the size before the append; for example, adding 10 items
                // to 20 passes 20.
                if (((ArrayList)obj).size() > 0) {
                    final List<MediaItem2> mergedList = (List<MediaItem2>)obj;
                    final List<MediaItem2> data = (List<MediaItem2>)fragment.relatedAdapter.items;
                    final int originalSize = data.size();
                    data.addAll(mergedList);
                    fragment.relatedAdapter.replaceItems(data, 0, true, originalSize, false);
                    AppContext.post(new VisibilityTask2(fragment, 2));
                    return;
                }
                // An empty page only hides the bottom progress indicator; the list is left
                // unchanged.
                fragment.relatedBottomProgress.setVisibility(View.GONE);
                return;
            default:
                final DetailPlayerView fragment2 = this.fragment;
                final List<MediaItem2> list = (List<MediaItem2>)obj;
                // The adapter is detached while its lists change and reattached at the end, even
                // if either update threw.
                fragment2.relatedRecyclerView.setAdapter(null);
                try {
                    // An empty adapter adopts the result list itself. Otherwise the existing list
                    // is cleared and refilled, so anything holding that list reference sees the
                    // new contents.
                    if (fragment2.relatedAdapter.getItemCount() == 0) {
                        fragment2.relatedAdapter.items = list;
                    }
                    else {
                        ((List)fragment2.relatedAdapter.items).clear();
                        ((List)fragment2.relatedAdapter.items).addAll(list);
                    }
                }
                catch (final Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Only MediaItem2 entries are copied into the job adapter's list, while the
                    // full list, including any other types, goes to itemAdapter.send.
                    if (list != null && list.size() > 0) {
                        final VideoListLoader adapter = fragment2.relatedAdapter;
                        final ArrayList<MediaItem2> items = adapter.jobAdapter.items;
                        items.clear();
                        for (final Object i : (Iterable)list) {
                            if (i instanceof MediaItem2) {
                                items.add((MediaItem2)i);
                            }
                        }
                        adapter.itemAdapter.send(list);
                        fragment2.relatedAdapter.notifyDataSetChanged();
                    }
                }
                catch (final Exception e2) {
                    e2.printStackTrace();
                }
                fragment2.relatedRecyclerView.setAdapter(fragment2.relatedAdapter);
                AppContext.post(new VisibilityTask2(fragment2, 1));
                // A new LoadListTask starts every time a first page arrives, even an empty one,
                // keyed by whatever nextUrl holds.
                final LoadListTask loadListTask = new LoadListTask();
                loadListTask.key = this.nextUrl;
                loadListTask.view = fragment2;
                loadListTask.cached = false;
                loadListTask.execute();
                return;
        }
    }
}
