/*
 * Runs one of several background jobs chosen by taskType and always returns null, so results
 * travel through static state on HomeActivity and AppContext. Code 2 fetches a browse response and
 * then, if a matching entry turns up, a playlist that it hands to HomeActivity. Code 4 builds the
 * extractor from a key derived from the session cookie. Codes 0, 1 and 3 do nothing, and any other
 * code loads AppConfig.
 */
package app.ui3;

import android.os.AsyncTask;

import com.rennolix.mp4mp3.app.HomeActivity;

import app.common.AppConfig;
import app.extractor.CookieUtils;
import network.MainServerApi;
import app.extractor.SessionInfo;
import app.strings.StringDecoder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HomeDataTask extends AsyncTask {

    public final int taskType;

    public HomeDataTask(int items) {
        super();
        this.taskType = items;
    }

    @Override
    public final Object doInBackground(Object[] argsGiven) {

        Object data_ = null;

        switch (this.taskType) {
            case 0 -> {
            }

            case 1 -> {
            }

            case 2 -> loadRecommended();
            case 3 -> {
            }
            case 4 -> {
                final String[] cfg = StringDecoder.table;
                String sessionCookie = CookieUtils.readSessionCookie();
                String hc;
                // A cookie that is present and differs from one decoded value gives a key of its
                // hash code plus a decoded suffix. A missing or matching cookie gives a fixed
                // decoded key. The same string is passed both to createBridge and to
                // ExtractorFactory.create.
                if (sessionCookie != null && !StringDecoder.decode(-1977490320329844L, cfg).equals(sessionCookie)) {
                    hc = sessionCookie.hashCode() + StringDecoder.decode(-1977541859937396L, cfg);
                } else {
                    hc = StringDecoder.decode(-1977516090133620L, cfg);
                }
                String js = hc;
                AppContext.extractor = app.extractor.ExtractorFactory.create(AppContext.createBridge(js), js);
            }
            default -> {
                // Config load failures are printed and swallowed; the task still returns null.
                try {
                    AppConfig.load(HomeActivity.appContext, StringDecoder.decode(-332569385569396L, StringDecoder.table));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return data_;
    }

    /**
     * Makes two chained POST requests: the first returns a list of entries, the second fetches the
     * playlist whose id the matching entry carries. recommendedItems is cleared before any
     * request, so a failure at any step leaves it empty. Every network or JSON error is printed
     * and ignored.
     */
    private void loadRecommended() {
        final String[] cfg = StringDecoder.table;
        // The request builder below needs the client config, so it is set up first when missing.
        if (HomeActivity.clientConfig == null) {
            HomeActivity.initClientConfig();
        }
        String TAG2 = StringDecoder.decode(-1755096913742964L, cfg);
        HomeActivity.recommendedItems.clear();
        String u1 = HomeActivity.buildRequestJson(null, true, null, null, null);
        // No request body could be built, so nothing is fetched.
        if (u1 == null) {
            return;
        }

        RequestBody body = RequestBody.create(MediaType.parse(TAG2), u1);
        try {
            String api = MainServerApi.instance.post(HomeActivity.browseUrl, body).manufacturer.toString();
            String u2 = StringDecoder.decode(-1755169928186996L, cfg);
            String u3 = StringDecoder.decode(-1755195697990772L, cfg);
            String u4 = StringDecoder.decode(-1755285892303988L, cfg);
            JSONObject json = new JSONObject(api);

            // Descends from the first element of the top array to its inner array; a missing key
            // or an empty array throws JSONException and ends the load.
            JSONArray text = json.getJSONArray(u2).getJSONObject(0).getJSONObject(u3).getJSONArray(u4);
            String playlistid = null;
            for (int i = 0; i < text.length(); i++) {
                JSONObject stub = text.getJSONObject(i);
                u2 = StringDecoder.decode(-1755311662107764L, cfg);
                JSONObject t1 = stub.getJSONObject(u2);
                String title = t1.getJSONObject(StringDecoder.decode(-1755440511126644L, cfg))
                        .getString(StringDecoder.decode(-1755461985963124L, cfg));

                // Only an entry whose title matches yields a playlist id; the loop keeps going, so
                // the last match wins.
                if (StringDecoder.decode(-1755393266486388L, cfg).equals(title)) {
                    u3 = StringDecoder.decode(-1755500640668788L, cfg);
                    u4 = StringDecoder.decode(-1755569360145524L, cfg);
                    playlistid = t1.getJSONObject(u3).getString(u4);
                }
            }

            // With no matching entry there is no second request and no UI update.
            if (playlistid != null) {
                u1 = HomeActivity.buildRequestJson(playlistid, false, null, null, null);
                TAG2 = StringDecoder.decode(-1755655259491444L, cfg);
                body = RequestBody.create(MediaType.parse(TAG2), u1);

                SessionInfo response2 = MainServerApi.instance.post(HomeActivity.playlistUrl, body);

                JSONObject data = new JSONObject(response2.manufacturer.toString());
                // The playlist response is parsed first, then passed with one of its string fields
                // to showPlaylist, and tab 2 is refreshed last.
                HomeActivity.parseResponse(data);

                u1 = StringDecoder.decode(-1755728273935476L, cfg);
                HomeActivity.showPlaylist(playlistid, data.getString(u1), data);
                HomeActivity.refreshTab(2);
            }
        } catch (Exception err) {
            err.printStackTrace();
        }

    }
}
