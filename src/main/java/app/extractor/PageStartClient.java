/*
 * A WebViewClient whose behaviour is chosen by an int variant. With variant 1 the WebView loads
 * every URL itself, while other variants defer to the default handling. On each page start,
 * variant 0 also reads a boolean flag from a decoded preferences file.
 */
package app.extractor;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import strings.StringDecoder;

public final class PageStartClient extends WebViewClient {
    public final int variant;

    public PageStartClient(int i) {
        this.variant = i;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.variant) {
            case 1:
                // Returning false tells the WebView to load the URL itself instead of handing it
                // to another app.
                return false;
            default:
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (this.variant) {
            case 0:
                String[] strArr = StringDecoder.keys;
                boolean z = false;
                Context context = webView.getContext();
                // If the WebView has no context, the flag stays false and the preferences are not
                // read.
                if (context != null) {
                    // The flag defaults to false when the key is absent.
                    z = context.getSharedPreferences(StringDecoder.decode(-2850360818863220L, strArr), 0).getBoolean(StringDecoder.decode(-2850420948405364L, strArr), false);
                }
                if (z) {
                    Context currentContext = webView.getContext();
                    StringDecoder.decode(-2850180430236788L, strArr);
                    StringDecoder.decode(-2850214789975156L, strArr);
                    StringDecoder.decode(-2850244854746228L, strArr);
                    currentContext.getClass();
                    StringDecoder.decode(-2850300689321076L, strArr);
                }
                // Both branches end with the superclass call, so default page-start handling runs
                // whatever the flag is.
                super.onPageStarted(webView, str, bitmap);
                break;
            default:
                super.onPageStarted(webView, str, bitmap);
                break;
        }
    }
}
