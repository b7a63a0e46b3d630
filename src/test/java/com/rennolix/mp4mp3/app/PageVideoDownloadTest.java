package com.rennolix.mp4mp3.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import app.jsbridge.ChromeClientImpl;
import app.jsbridge.WebCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import strings.StringDecoder;

/**
 * Downloading a page's video: the home's web page gets its host and bridge, whose calls (made here as the page's
 * script would make them) set the page's download button.
 */
@RunWith(RobolectricTestRunner.class)
public class PageVideoDownloadTest {

    /** The page's script calls the bridge: a handler of the bridge's scope, its JSON arguments, a callback id. */
    static void callBridge(WebCache bridge, long method, String params) {
        bridge.typeExec(bridge.token, StringDecoder.decode(-2360932115614836L, StringDecoder.table),
                StringDecoder.decode(method, StringDecoder.table), params, "1");
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void thePagesBridgeEnablesItsDownloadButton() {
        ScreensTest.makeFloatingPlayer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.openUrl("http://localhost/watch.html");

        ShadowWebView page = shadowOf(home.webView);
        assertTrue(page.getWebChromeClient() instanceof ChromeClientImpl);
        WebCache bridge = (WebCache) page.getJavascriptInterface(home.jsBridge.bridge.interfaceName);
        assertSame(home.jsBridge.bridge, bridge);
        assertEquals(View.GONE, home.downloadButton.getVisibility());

        // The page's script reports that its video tag is there.
        callBridge(bridge, -2689316725132404L, "{\"" + StringDecoder.decode(-2688822803893364L, StringDecoder.table) + "\":\""
                + StringDecoder.decode(-2688977422716020L, StringDecoder.table) + "\"}");

        assertEquals(HomeActivity.DownloadButtonState.ENABLE_BY_JSBRIDGE, home.downloadButtonState);
        assertEquals(View.VISIBLE, home.downloadButton.getVisibility());
        assertTrue(home.downloadButton.isEnabled());
    }
}
