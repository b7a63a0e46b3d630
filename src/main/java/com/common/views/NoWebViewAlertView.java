/*
 * Is a LinearLayout that wires its two buttons after inflation. The install button gets the shared
 * BrowserOpenClickListener, and the reload button gets a ClickDispatcher built from this view and
 * 27.
 */
package com.common.views;

import app.parcel.ClickDispatcher;
import app.web.BrowserOpenClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.rennolix.mp4mp3.videodownloader.R;

public final class NoWebViewAlertView extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;
    public View installButton;
    public View reloadButton;

    public NoWebViewAlertView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Child views exist only once inflation finishes, so the lookups happen here and not in the
     * constructor. A layout without either id leaves that field null and unwired.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        View findViewById = findViewById(R.id.install_google_play_webview_btn);
        this.installButton = findViewById;
        if (findViewById != null) {
            findViewById.setOnClickListener(BrowserOpenClickListener.INSTANCE);
        }
        View findViewById2 = findViewById(R.id.reload_webview_btn);
        this.reloadButton = findViewById2;
        if (findViewById2 != null) {
            findViewById2.setOnClickListener(new ClickDispatcher(this, 27));
        }
    }
}
