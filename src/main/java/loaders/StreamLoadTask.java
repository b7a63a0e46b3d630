package loaders;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.List;

import app.extractor.YoutubeUrls;
import app.ui3.Cache2;
import app.ui3.HeaderUtils;
import app.ui3.MediaItem2;
import app.ui3.TaggedValue;
import app.ui3.VideoPlayerPresenter;
import json.JsonParser;
import network.MainServerApi;
import parser.ResponseParser;

/**
 * Loads the video that follows a queued one (MediaQueueController.preload, kind 8): the first
 * related video of its watch page, read as LoadPlaylistTask reads the related list. The cache entry
 * of the item then holds that video's id as Loaded; a failed load drops the entry, so a later
 * preload tries again.
 */
public final class StreamLoadTask extends AsyncTask {
    public final VideoPlayerPresenter cache;
    public final String item;
    public final int kind;

    public StreamLoadTask(VideoPlayerPresenter cache, String item, int kind) {
        this.cache = cache;
        this.item = item;
        this.kind = kind;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            List rows = Cache2.toList(ResponseParser.parseFirstPage(JsonParser.parse(
                    MainServerApi.instance.load(YoutubeUrls.watchUrl(this.item)).manufacturer.toString())));
            return rows.isEmpty() ? null : ((MediaItem2) rows.get(0)).title;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object next) {
        HashMap states = (HashMap) this.cache.listeners;
        if (next == null) {
            states.remove(this.item);
        } else {
            states.put(this.item, new TaggedValue((String) next, HeaderUtils.Loaded, null));
        }
    }
}
