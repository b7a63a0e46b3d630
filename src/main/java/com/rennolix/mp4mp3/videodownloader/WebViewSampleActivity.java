/*
 * Inflates the main layout and has its WebView webView1 load Settings2.userAgent as the address.
 */
package com.rennolix.mp4mp3.videodownloader;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.rennolix.mp4mp3.videodownloader.R;

import app.common.Settings2;

public class WebViewSampleActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ((WebView) findViewById(R.id.webView1)).loadUrl(Settings2.userAgent);
    }
}
