package app.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static strings.StringDecoder.decode;
import static strings.StringDecoder.keys;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import app.ui3.AppContext;

/**
 * A request whose URL ends with a known suffix goes out with the client's package, bucket and
 * system version; any other request goes out as it was made.
 */
@RunWith(RobolectricTestRunner.class)
public class QueryParamInterceptorTest {
    private final MockWebServer server = new MockWebServer();
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppContext.context = app;
        client = new OkHttpClient.Builder().addInterceptor(new QueryParamInterceptor(app)).build();
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private HttpUrl send(String path) throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));
        client.newCall(new Request.Builder().url(server.url(path)).build()).execute().close();
        return server.takeRequest().getRequestUrl();
    }

    @Test
    public void aMatchingRequestCarriesTheClientFacts() throws Exception {
        HttpUrl url = send("/api/" + QueryParamInterceptor.suffixes[0]);

        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), url.queryParameter(decode(-2857013723204724L, keys)));
        int bucket = Integer.parseInt(url.queryParameter(decode(-2857224176602228L, keys)));
        assertTrue(bucket >= 0 && bucket < 100);
        assertEquals(String.valueOf(android.os.Build.VERSION.SDK_INT), url.queryParameter(decode(-2857284306144372L, keys)));
    }

    @Test
    public void anyOtherRequestIsLeftAsItIs() throws Exception {
        HttpUrl url = send("/page");

        assertNull(url.query());
    }
}
