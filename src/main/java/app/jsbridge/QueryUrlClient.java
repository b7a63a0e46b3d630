/*
 * A WebView event adapter whose behaviour depends on a mode fixed at construction. In mode 0,
 * attach only records the activity and view; other modes use the superclass attach. Mode 1 reacts
 * to URL changes and script messages. extractQueryParam reads a query value from URLs on one fixed
 * path.
 */
package app.jsbridge;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.rennolix.mp4mp3.app.HomeActivity;

import app.media3.HttpClient2;
import strings.StringDecoder;

public final class QueryUrlClient extends BaseWebEventAdapter {
    public final int mode;
    public QueryUrlClient(int type) {
        super();
        this.mode = type;
    }

    /**
     * Returns null for an invalid URL, for a path other than the fixed one, or when both query
     * keys are missing or empty. The second key is read only when the first gives nothing.
     */
    public static String extractQueryParam(String url) {
        if(!HttpClient2.isValidUrl(url))
            return null;

        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        String[] table = StringDecoder.table;
        if(!TextUtils.equals(path, StringDecoder.decode(-2362113231621236L, table))) {
            return null;
        }
        String str = uri.getQueryParameter(StringDecoder.decode(-2362151886326900L, table));
        if(TextUtils.isEmpty(str)) {
            str = uri.getQueryParameter(StringDecoder.decode(-2362207720901748L, table));
        }
        if(TextUtils.isEmpty(str)) {
            return null;
        }
        return str;
    }
    @Override
    public void attach(HomeActivity activity, WebView view) {
        switch (mode){
            // Arrow cases do not fall through, so even though default is listed first, it runs
            // only for modes other than 0.
            default-> super.attach(activity, view);
            case 0-> {
                this.activity = activity;
                this.webView = view;
            }
        }
    }

    private void onViewAttached(WebView webView) {
    }

    private void onUrlChanged2(String url){
    }
    @Override
    public void onViewReady(WebView view) {
        // Only mode 0 acts here, and it calls a method with an empty body, so onViewReady has no
        // effect in any mode.
        switch (mode){
            case 0-> onViewAttached(view);
        }
    }

    @Override
    public void onUrlChanged(String url) {
        switch (mode){
            case 1 -> onUrlChanged2(url);
        }
    }

    @Override
    public void onScriptMessage(String s) {
        switch (mode){
            case 1-> extractQueryParam(s);
        }
    }

}
