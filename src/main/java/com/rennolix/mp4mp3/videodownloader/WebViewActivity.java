/*
 * Shows a WebView with JavaScript enabled, loading an address read from the StringDecoder table.
 * Before that, another decoded string is passed to JsonPathUtils.parse.
 */
package com.rennolix.mp4mp3.videodownloader;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rennolix.mp4mp3.videodownloader.R;

import app.resolver.JsonPathUtils;

import strings.StringDecoder;

public class WebViewActivity extends Activity
{
    public WebView webView;

    @Override
    public final void onCreate(final Bundle bundle) {
        final String[] table = StringDecoder.table;
        super.onCreate(bundle);

        setContentView(R.layout.wbava );
        try {
            // A parse failure is swallowed, so the page still loads.
            JsonPathUtils.parse( StringDecoder.decode(-2173001526611060L, table));
        }
        catch (Exception ex) {}
        final String url = StringDecoder.decode(-2173023001447540L, table);
        this.webView = (WebView)this.findViewById(R.id.webview);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        this.webView.setWebViewClient((WebViewClient)new WebViewClient());
        this.webView.loadUrl(url);
    }
}
