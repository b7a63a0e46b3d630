/*
 * Plays media inside a WebView page. The load methods render a page built from an id, and later
 * commands such as seek, play and pause reach that page through loadUrl. A JavaScript interface
 * registered during setup holds a state object, and the duration, position and playing getters
 * read it back, so setUpWebView must have run before they are called. Loading the id that is
 * already current keeps the page and seeks to zero, while a new id replaces the page. The view
 * never consumes touches, keeps a 16:9 height, and shows, hides or releases itself by changing its
 * visibility.
 */
package com.rennolix.mp4mp3.app;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Locale;

import app.ui3.ActionTask;
import app.ui3.AppUtils2;
import app.ui3.PlayerControls4;
import app.ui3.PlayerJsBridge;
import app.ui3.PlayerSync;
import app.ui3.ProgressCallback;
import app.ui3.RefreshCallback;

import strings.StringDecoder;

import app.webview.PlayerWebViewClient;

public class PlayerView extends WebView implements PlayerControls4 {
    /**
     * Created in setUpWebView and registered as the page's JavaScript interface; it stays null
     * until then.
     */
    public PlayerJsBridge bridge;
    /**
     * Id of the page last loaded by loadAudio or loadVideo, used to tell a replay from a new load.
     */
    public String currentVideoId;
    /**
     * Last value given to setPlaying; the bridge state keeps its own separate playing flag.
     */
    public boolean playing;
    public boolean ready;
    /**
     * Set by setRenderer; loadVideo calls its onRefresh when the current id is loaded again.
     */
    public RefreshCallback listener;
    public ProgressCallback callback;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Setup here creates the bridge that the state getters and load methods dereference.
        this.setUpWebView();
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void addListener(final ProgressCallback listener) {
        this.callback = listener;
    }

    @Override
    public final long getDuration() {
        // Reads the value last stored in the bridge state; no call is made into the page.
        return this.bridge.stateHolder.durationMs;
    }

    @Override
    public final long getPosition() {
        return this.bridge.stateHolder.positionMs;
    }

    /**
     * Reports the bridge state's playing flag.
     */
    @Override
    public final boolean isPlaying() {
        return this.bridge.stateHolder.playing;
    }

    /**
     * Returns the flag last written by setPlaying, not the ready field.
     */
    @Override
    public final boolean isReady() {
        return this.playing;
    }

    @Override
    public final boolean isVisible() {
        // Only VISIBLE counts, so both INVISIBLE (hide) and GONE (release) report false.
        return this.getVisibility() == View.VISIBLE;
    }

    /**
     * Loads audio for an id. An id equal to the current one restarts in place, and any other id,
     * including null, replaces the page.
     */
    public final void loadAudio(final String s) {
        String[] table = StringDecoder.table;
        PlayerSync state = this.bridge.stateHolder;
        // Both reported flags in the shared bridge state are set before either branch loads
        // anything.
        state.lastReportedPlaying = true;
        state.reportedFlag = true;
        // Example: with currentVideoId "a", loadAudio("a") seeks to 0 and runs one script, while
        // loadAudio("b") stores "b" and loads a new page. A null id never matches, so it always
        // loads a page.
        if (s != null && s.equals(this.currentVideoId)) {
            this.seekTo(0L);
            this.loadUrl(StringDecoder.decode(-1831135014751348L, table));
        } else {
            this.currentVideoId = s;
            // Page HTML comes from AppUtils2.loadDecodedValue for this id, and the five arguments
            // follow loadDataWithBaseURL's order: base URL, data, MIME type, encoding and history
            // URL.
            this.loadDataWithBaseURL(StringDecoder.decode(-1831753490041972L, table), AppUtils2.loadDecodedValue(this.getContext(), s),
                    StringDecoder.decode(-1831860864224372L, table), StringDecoder.decode(-1831903813897332L, table),
                    StringDecoder.decode(-1831929583701108L, table));
        }
    }

    /**
     * Works like loadAudio, except that restarting the current id also calls the renderer
     * listener's onRefresh when one is set.
     */
    public final void loadVideo(final String s) {
        String[] table = StringDecoder.table;
        PlayerSync state = this.bridge.stateHolder;
        state.lastReportedPlaying = true;
        state.reportedFlag = true;
        if (s != null && s.equals(this.currentVideoId)) {
            this.seekTo(0L);
            this.loadUrl(StringDecoder.decode(-1831031935536244L, table));
            RefreshCallback listener = this.listener;
            if (listener != null) {
                listener.onRefresh();
            }
        } else {
            this.currentVideoId = s;
            this.loadDataWithBaseURL(StringDecoder.decode(-1831405597690996L, table), AppUtils2.loadDecodedValue(this.getContext(), s),
                    StringDecoder.decode(-1831512971873396L, table), StringDecoder.decode(-1831555921546356L, table),
                    StringDecoder.decode(-1831581691350132L, table));
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // super must measure first so that getMeasuredWidth has a value to read.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every measure pass posts another ActionTask to run 150 ms later.
        this.postDelayed(new ActionTask(this, 0), 150L);
        // Example: a measured width of 1080 gives 0.5625 × 1080 = 607.5, which the int cast
        // truncates to a height of 607.
        final int measuredWidth = this.getMeasuredWidth();
        // keep a 16:9 aspect ratio
        this.setMeasuredDimension(measuredWidth, (int) (0.5625F * (float) measuredWidth));
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        // Touches are never consumed, so they go back to the parent and the page receives none
        // through this view.
        return false;
    }

    @Override
    public final void release() {
        // GONE gives up the layout space, whereas hide uses INVISIBLE, which keeps it.
        this.setVisibility(View.GONE);
    }

    @Override
    public final void seekTo(final long positionMs) {
        // Locale.US keeps the millisecond number in ASCII digits whatever the device locale.
        this.loadUrl(String.format(Locale.US, StringDecoder.decode(-1831933878668404L, StringDecoder.table), Long.valueOf(positionMs)));
    }

    @Override
    public final void setPlaying(final boolean playing) {
        String[] table = StringDecoder.table;
        this.playing = playing;
        // The flag is stored before the play or pause script runs, so isReady reflects the request
        // before the page reacts.
        this.loadUrl(StringDecoder.decode(playing ? -1832286065986676L : -1832427799907444L, table));
    }

    @Override
    public final void setRenderer(final RefreshCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void show() {
        this.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hide() {
        this.setVisibility(View.INVISIBLE);
    }

    /**
     * Configures the WebView and registers the bridge. In the layout editor the whole block is
     * skipped, so bridge stays null there.
     */
    public final void setUpWebView() {
        if (!this.isInEditMode()) {
            this.setBackgroundColor(Color.BLACK);
            WebSettings settings = this.getSettings();
            // Lets media start from script without a user tap.
            settings.setMediaPlaybackRequiresUserGesture(false);
            settings.setDomStorageEnabled(true);
            // JavaScript must be on for the page to reach the registered interface.
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(false);
            settings.setDisplayZoomControls(false);
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            this.setWebChromeClient(new WebChromeClient());
            this.setWebViewClient(new PlayerWebViewClient(this));
            this.setHorizontalScrollBarEnabled(false);
            this.setVerticalScrollBarEnabled(false);
            this.setScrollContainer(false);
            // Together with onTouchEvent returning false, this keeps the view from acting on taps.
            this.setClickable(false);
            PlayerJsBridge jsBridge = new PlayerJsBridge(this);
            this.bridge = jsBridge;
            // The bridge receives this view, and the page can call its exposed methods under this
            // fixed name.
            this.addJavascriptInterface(jsBridge, StringDecoder.decode(-1830623913643124L, StringDecoder.table));
            this.ready = false;
        }

    }
}
