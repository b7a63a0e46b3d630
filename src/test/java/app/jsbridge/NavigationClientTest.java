package app.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static strings.StringDecoder.decode;
import static strings.StringDecoder.table;

import android.net.http.SslError;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rennolix.mp4mp3.app.HelpActivity;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.ScreensTest;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui3.AppContext;

/**
 * The help screen's page requests: a trusted host's page is loaded through the app's client with the
 * server's headers, and the request that carries the server's marker closes the screen. The web page's
 * navigation client lets a page with a certificate error load only where the app's
 * setting allows it; otherwise the load is cancelled, as the WebView does by default.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationClientTest {

    /** Records which answer the client gave. */
    static final class Answer extends SslErrorHandler {
        String given;

        @Override
        public void proceed() {
            given = "proceed";
        }

        @Override
        public void cancel() {
            given = "cancel";
        }
    }

    private String answerWith(boolean allowed) {
        AppContext.context = RuntimeEnvironment.getApplication();
        StorageHelper.getAppPrefs().edit().putBoolean(decode(-2364307959909492L, table), allowed).commit();
        Answer answer = new Answer();
        new NavigationClient().onReceivedSslError(new WebView(RuntimeEnvironment.getApplication()), answer, null);
        return answer.given;
    }

    @Test
    public void certificateErrorsPassOnlyWhereTheSettingAllows() {
        assertEquals("cancel", answerWith(false));
        assertEquals("proceed", answerWith(true));
    }

    @Test
    public void theHelpPagesRequestsLoadThroughTheAppsClientAndItsMarkerClosesTheScreen() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<p>page</p>"));
        server.start();
        ScreensTest.makeFloatingPlayer();
        HomeActivity home = ScreensTest.startHome();
        // The server's web settings as WebInterceptor.start keeps them; the page's host is a trusted one.
        app.util.AppConfig.appContext.getSharedPreferences("web_settings", 0).edit().putString("web_settings",
                "{\"urlMarker\":\"/signed-in\",\"headers\":{\"X-Client\":\"app\"},\"operators\":[\"310260\"]}").commit();
        shadowOf(app.util.AppConfig.appContext.getSystemService(TelephonyManager.class)).setNetworkOperator("310260");
        UrlFilter.trustedHosts.add(server.getHostName() + ":" + server.getPort());
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        WebViewClient client = shadowOf(help.webView).getWebViewClient();

        WebResourceResponse page = client.shouldInterceptRequest(help.webView, server.url("/page").toString());
        assertEquals("text/html", page.getMimeType());
        assertEquals("<p>page</p>", new String(page.getData().readAllBytes()));
        assertEquals("app", server.takeRequest().getHeader("X-Client"));
        assertFalse(help.isFinishing());

        client.shouldInterceptRequest(help.webView, "https://example.invalid/signed-in");
        assertTrue(help.isFinishing());
        assertEquals(View.GONE, home.bottomBar.getVisibility());
        server.shutdown();
    }

    /** A tapped link: a web page stays in the view, an app's link opens that app, anything else is stopped. */
    @Test
    public void aTappedLinkStaysInThePageOpensItsAppOrIsStopped() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        WebViewClient client = shadowOf(help.webView).getWebViewClient();

        assertFalse(client.shouldOverrideUrlLoading(help.webView, decode(-2711306957687924L, table) + "//localhost/next"));

        String appLink = decode(-2711422921804916L, table) + "//open";
        assertTrue(client.shouldOverrideUrlLoading(help.webView, appLink));
        android.content.Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(decode(-2711465871477876L, table), opened.getAction());
        assertEquals(appLink, opened.getDataString());

        assertTrue(client.shouldOverrideUrlLoading(help.webView, "other:page"));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
