/*
 * Fetches JSON on a background thread from a decoded base address followed by the given URL and,
 * if it holds a version not yet recorded, returns a longer preference string; on the main thread
 * that string is saved and the first tile of the home list is rebuilt. doInBackground takes one
 * string field of the first object in a JSON array. onPostExecute does nothing with a null result,
 * which covers network errors, unexpected JSON, an empty version and an entry already present.
 */
package app.ui3;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.util.List;

import com.rennolix.mp4mp3.app.HomeActivity;
import app.media.MediaManager;
import crash.CrashReporter;
import strings.StringDecoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class VersionCheckTask extends AsyncTask {
    public final MediaManager holder;
    public final String url;

    public VersionCheckTask(MediaManager manager, String url) {
        this.holder = manager;
        this.url = url;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        String url = this.url;
        try {
            OkHttpClient client = AppState.getClient();
            Request.Builder builder = new Request.Builder();
            builder.url(StringDecoder.decode(-1715729243507828L, StringDecoder.table) + url);
            Response response = FirebasePerfOkHttpClient.execute(client.newCall(builder.build()));
            String body = response.body().string();
            // When the preference key is absent, saved falls back to a decoded default.
            String saved = AppState.getPrefs().getString(StringDecoder.decode(-1716004121414772L, StringDecoder.table), StringDecoder.decode(-1716047071087732L, StringDecoder.table));
            String version;
            try {
                version = new JSONObject(body).getJSONArray(StringDecoder.decode(-1716051366055028L, StringDecoder.table)).getJSONObject(0)
                        .getString(StringDecoder.decode(-1716077135858804L, StringDecoder.table));
            } catch (JSONException e) {
                e.printStackTrace();
                // A body that is not the expected JSON shape leaves version null instead of ending
                // the task.
                version = null;
            }
            if (!TextUtils.isEmpty(version)) {
                // The entry is the URL, a decoded separator and the version; it is appended after
                // another separator to the saved string unless saved equals a decoded constant, in
                // which case it stands alone. If saved already contains the entry, null is
                // returned and nothing changes.
                String entry = url + StringDecoder.decode(-1716137265400948L, StringDecoder.table) + version;
                if (!saved.contains(entry)) {
                    if (!StringDecoder.decode(-1716193099975796L, StringDecoder.table).equals(saved)) {
                        entry = saved + StringDecoder.decode(-1716197394943092L, StringDecoder.table) + entry;
                    }
                    response.close();
                    return entry;
                }
            }
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        ActivityHolder owner = (ActivityHolder) this.holder.holder;
        if (result != null) {
            try {
                String value = (String) result;
                AppState.getPrefs().edit().putString(StringDecoder.decode(-1715621869325428L, StringDecoder.table), value).commit();
                HomeSectionsLoader sourceList = ((ContentLoader) HomeActivity.instance.getPlaylistHost().playlist.holder.get()).view;
                VideoListLoader loader = sourceList.owner.adapter;
                ItemList tile = sourceList.buildSourceTiles();
                List items = (List) loader.items;
                // Only position 0 of the adapter's items is replaced by freshly built source
                // tiles, and a ListUpdater for position 0 is posted through AppState.postToMain;
                // an empty list makes set throw, which is caught and reported.
                items.set(0, tile);
                AppState.postToMain(new ListUpdater(loader, items, 0));
                Toast.makeText(owner.activity, StringDecoder.decode(-1715664818998388L, StringDecoder.table), 0);
            } catch (Exception e) {
                CrashReporter.getInstance().report(e);
                e.printStackTrace();
            }
        }
    }
}
