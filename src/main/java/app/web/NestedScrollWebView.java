/*
 * WebView that takes part in AndroidX nested scrolling as a child. handleTouch turns vertical
 * drags into nested pre-scroll and scroll dispatches through a NestedScrollingChildHelper. It
 * shifts a copy of each move event by the window offset the parent applied before handing it to
 * WebView. The constructor applies locale and night mode before the WebView is built, and every
 * WebViewClient set passes through ViewUtils.wrapWithHandler. The first loadUrl registers a
 * VideoEndBridge JavaScript interface.
 */
package app.web;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import app.extractor.PageStartClient;
import app.webview.ConnectivityWebViewClient;

import app.util4.ViewUtils;

import app.math.Interpolation;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;

import strings.StringDecoder;

import androidx.core.view.NestedScrollingChildHelper;

public final class NestedScrollWebView
        extends BaseWebView {
    public final NestedScrollingChildHelper childHelper;
    public GestureDetector gestureDetector;
    /**
     * Guards addJavascriptInterface so the bridge is registered once per view.
     */
    public boolean jsInterfaceAdded;
    /**
     * Last finger y, corrected by the window offsets the nested parent applied.
     */
    public int lastY;
    /**
     * Passed in the consumed position of dispatchNestedPreScroll, so index 1 holds the vertical
     * distance the parent took before this view scrolls.
     */
    public final int[] nestedOffset;
    /**
     * Passed in the offsetInWindow position of both dispatch calls, so index 1 holds how far the
     * nested parent moved this view in its window during that call.
     */
    public final int[] scrollConsumed;
    /**
     * Sum of window offsets within the current gesture. It is reset on ACTION_DOWN and added to
     * each copied event, so the copy's y stays in the coordinate space of the gesture start.
     */
    public int scrollOffset;
    public WebViewClient webViewClient;
    /**
     * Computed as 1 - f·(1/f), with f from computeFactor; for any nonzero finite f this is 0 up to
     * float rounding. It is the x shift in all three offsetLocation calls, so touch x coordinates
     * stay essentially unchanged.
     */
    public static final float DECELERATION;

    static {
        float density = Resources.getSystem().getDisplayMetrics().density;
        float reciprocal = 1.0f / NestedScrollWebView.computeFactor();
        DECELERATION = 1.0f - (NestedScrollWebView.computeFactor() * reciprocal);
    }


    public static float computeFactor() {
        return Interpolation.evaluate(1.0f, (float) Math.exp(-7.0f), 0.63212055f, 0.36787945f);
    }

    public NestedScrollWebView(FragmentActivity context) {
        super(applyAppConfiguration(context));
        WeakReference weakReference = new WeakReference(context);
        this.activityRef = weakReference;
        PageStartClient pageStartClient = new PageStartClient(0);
        // Goes through the overridden setWebViewClient, so this client is wrapped too.
        setWebViewClient(pageStartClient);
        this.scrollConsumed = new int[2];
        this.nestedOffset = new int[2];
        NestedScrollingChildHelper localeHolder = new NestedScrollingChildHelper(this);
        this.childHelper = localeHolder;
        // Must follow the childHelper assignment, since the override delegates to it.
        setNestedScrollingEnabled(true);
        this.jsInterfaceAdded = false;
    }

    // Runs before the WebView itself is constructed.
    private static FragmentActivity applyAppConfiguration(FragmentActivity context) {
        String[] keys = StringDecoder.keys;
        // Called off the main thread, construction fails with an IllegalStateException carrying a
        // decoded message.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            String decode = StringDecoder.decode(-2883792844295284L, keys);
            throw new IllegalStateException(decode);
        }
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration != null) {
            Locale appLocale = BaseWebView.getAppLocale();
            if (appLocale != null) {
                configuration.locale = appLocale;
            }
            Context applicationContext = context.getApplicationContext();
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(context.getApplicationContext().getPackageName(), 0);
            String decode2 = StringDecoder.decode(-2884016182594676L, keys);
            boolean themeEnabled = sharedPreferences.getBoolean(decode2, false);
            int uiMode = themeEnabled ? 32 : 16;
            // Assigns uiMode outright (32 night yes, 16 night no), so the type bits are cleared
            // here, whereas onConfigurationChanged masks and keeps them.
            configuration.uiMode = uiMode;
            context.createConfigurationContext(configuration);
        }
        return context;
    }

    public final boolean handleTouch(MotionEvent event) {
        // A copy is taken and shifted, so nested-scroll offsets apply to the copy
        // only; the copy is recycled after a move, but the early returns for other actions never
        // recycle it.
        MotionEvent motionEvent = MotionEvent.obtain(event);
        int actionMasked = event.getActionMasked();
        // Action codes: 0 DOWN, 1 UP, 2 MOVE, 3 CANCEL, 5 POINTER_DOWN. DOWN starts a new gesture,
        // so the accumulated offset is cleared.
        if (actionMasked == 0) {
            this.scrollOffset = 0;
        }
        int y = (int) event.getY();
        float offset = this.scrollOffset;
        motionEvent.offsetLocation((float) NestedScrollWebView.DECELERATION, offset);
        switch (actionMasked) {
            case 0:
                this.lastY = y;
                // 2 is the vertical scroll axis; the helper starts the scroll with touch type 0.
                startNestedScroll(2);
                // Non-move actions pass the original event, not the shifted copy, to WebView.
                return super.onTouchEvent(event);
            case 1:
            case 3:
            case 5:
                stopNestedScroll();
                return super.onTouchEvent(event);
            case 2:
                break;
            default:
                // Any other action, such as POINTER_UP, is reported unhandled and never reaches
                // WebView.
                return false;
        }
        // Positive when the finger moves up, meaning the content should scroll down.
        int lastYDiff = this.lastY - y;
        int[] nestedOffsets = this.nestedOffset;
        int[] scrollConsumed = this.scrollConsumed;
        if (dispatchNestedPreScroll(0, lastYDiff, nestedOffsets, scrollConsumed)) {
            // Removes what the parent consumed before this view scrolls.
            lastYDiff -= nestedOffsets[1];
            float offset2 = scrollConsumed[1];
            float f = (float) NestedScrollWebView.DECELERATION;
            motionEvent.offsetLocation(f, offset2);
            int scrollY = this.scrollOffset;
            int y3 = scrollConsumed[1];
            this.scrollOffset = scrollY + y3;
        }
        // Keeps lastY in the same frame as the next event after the parent moved this view.
        int lastY = y - scrollConsumed[1];
        this.lastY = lastY;
        int scrollY2 = getScrollY();
        // Clamps only at the top. With scrollY 10 and a drag of -30, max is 0, so this view
        // consumes -10 and offers -20 to the parent as unconsumed.
        int max = Math.max(0, scrollY2 + lastYDiff);
        int dyConsumed = max - scrollY2;
        int dyUnconsumed = lastYDiff - dyConsumed;
        if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollConsumed)) {
            int lastY2 = this.lastY;
            int y2 = scrollConsumed[1];
            // If the parent moved this view again, lastY and the copy are shifted by that window
            // offset as well.
            this.lastY = lastY2 - y2;
            motionEvent.offsetLocation((float) NestedScrollWebView.DECELERATION, y2);
            int scrollY3 = this.scrollOffset;
            int y3 = scrollConsumed[1];
            this.scrollOffset = scrollY3 + y3;
        }
        // WebView sees the copy shifted by all window offsets so far, so the parent's movement of
        // this view is not read as a finger drag.
        boolean onTouchEvent = super.onTouchEvent(motionEvent);
        motionEvent.recycle();
        return onTouchEvent;
    }

    public final void setWebViewClientWithHandler(ConnectivityWebViewClient webViewClient, String str) {
        // If the wrapper returns null, the raw client is installed instead. str is passed to the
        // wrapper here, whereas setWebViewClient passes null.
        WebViewClient wrapWithHandler = ViewUtils.wrapWithHandler(webViewClient, str);
        this.webViewClient = wrapWithHandler;
        if (wrapWithHandler == null) {
            this.webViewClient = webViewClient;
        }
        super.setWebViewClient(this.webViewClient);
    }

    @Override
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return this.childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public final WebViewClient getWebViewClient() {
        WebViewClient webViewClient = this.webViewClient;
        // Returns the stored client, which may be the wrapper rather than the client passed in.
        return webViewClient;
    }

    @Override
    public final boolean hasNestedScrollingParent() {
        return this.childHelper.hasNestedScrollingParent(0);
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        NestedScrollingChildHelper localeHolder = this.childHelper;
        return localeHolder.isNestedScrollingEnabled();
    }

    @Override
    public final void loadUrl(String url) {
        // This overload swallows only NullPointerException, without logging; the two-argument
        // overload catches and prints any Exception.
        try {
            boolean bool = this.jsInterfaceAdded;
            if (bool) {
                super.loadUrl(url);
                return;
            }
            // The interface is added before the first load because WebView exposes it only to
            // pages loaded afterward.
            VideoEndBridge videoEndBridge = new VideoEndBridge(this);
            String str = StringDecoder.decode(-2883402002271348L, StringDecoder.keys);
            addJavascriptInterface(videoEndBridge, str);
            this.jsInterfaceAdded = true;
            super.loadUrl(url);
        } catch (NullPointerException e) {
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        GestureDetector detector = this.gestureDetector;
        if (detector == null) {
            return handleTouch(event);
        }
        // When the detector consumes an event, handleTouch is skipped, so lastY and the
        // nested-scroll state are not updated for it.
        boolean isHandled = detector.onTouchEvent(event);
        if (isHandled) {
            return true;
        }
        return handleTouch(event);
    }

    @Override
    public final void setNestedScrollingEnabled(boolean enabled) {
        this.childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public final void setWebChromeClient(WebChromeClient client) {
        WebSettings settings = getSettings();
        // JavaScript is switched on each time a chrome client is set, including when the client is
        // null.
        settings.setJavaScriptEnabled(true);
        super.setWebChromeClient(client);
    }

    @Override
    public final void setWebViewClient(WebViewClient client) {
        WebViewClient webViewClient = ViewUtils.wrapWithHandler(client, null);
        this.webViewClient = webViewClient;
        if (webViewClient == null) {
            this.webViewClient = client;
        }
        super.setWebViewClient(this.webViewClient);
    }

    @Override
    public final boolean startNestedScroll(int axes) {
        // Type 0 is ViewCompat.TYPE_TOUCH. stopNestedScroll and hasNestedScrollingParent use the
        // same type, so all three refer to the same nested scroll.
        return this.childHelper.startNestedScroll(axes, 0);
    }

    @Override
    public final void stopNestedScroll() {
        this.childHelper.stopNestedScroll(0);
    }

    @Override
    public final void loadUrl(String url, Map map) {
        try {
            boolean bool = this.jsInterfaceAdded;
            if (bool) {
                super.loadUrl(url, map);
                return;
            }
            VideoEndBridge videoEndBridge = new VideoEndBridge(this);
            String str = StringDecoder.decode(-2883402002271348L, StringDecoder.keys);
            addJavascriptInterface(videoEndBridge, str);
            this.jsInterfaceAdded = true;
            super.loadUrl(url, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
