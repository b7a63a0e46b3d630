/*
 * A base WebViewClient whose page-start hook reads a boolean from fixed-named private preferences,
 * treating a view without a context as false, before handing on to the platform's own
 * onPageStarted.
 */
package app.jsbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.strings.StringDecoder;

public abstract class WebPageStartClient extends WebViewClient {

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        String[] decoded = StringDecoder.table;

        boolean pub = null == view.getContext()
                ? false :
                view.getContext()
                        .getSharedPreferences(
                                StringDecoder.decode(-2360150431566964L, decoded),
                                Context.MODE_PRIVATE
                        )
                        .getBoolean(
                                StringDecoder.decode(-2360210561109108L, decoded),
                                false
                        );
        if (pub) {
            view.getContext();
        }
        // Runs whatever the flag holds, so the superclass start handling is never skipped.
        super.onPageStarted(view, url, favicon);
    }
}
