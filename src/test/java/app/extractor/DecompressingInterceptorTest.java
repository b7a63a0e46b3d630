package app.extractor;

import static org.junit.Assert.assertEquals;
import static strings.StringDecoder.decode;
import static strings.StringDecoder.table;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * A client with the decompressing interceptor asks for the compressed encoding and reads a
 * compressed body as plain text; a body in no such encoding passes as it is.
 */
public class DecompressingInterceptorTest {
    private final MockWebServer server = new MockWebServer();
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new DecompressingInterceptor()).build();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private Response get() throws Exception {
        return client.newCall(new Request.Builder().url(server.url("/page")).build()).execute();
    }

    @Test
    public void aCompressedBodyIsReadDecoded() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write("plain page".getBytes("UTF-8"));
        }
        server.enqueue(new MockResponse().setBody(new Buffer().write(bytes.toByteArray()))
                .addHeader(decode(-2834447965031540L, table), decode(-2834435080129652L, table)));
        server.start();

        Response response = get();
        RecordedRequest request = server.takeRequest();

        assertEquals(decode(-2834366360652916L, table), request.getHeader(decode(-2834349180783732L, table)));
        assertEquals("plain page", response.body().string());
    }

    @Test
    public void aBodyInNoMatchingEncodingPassesAsItIs() throws Exception {
        server.enqueue(new MockResponse().setBody("as sent"));
        server.start();

        assertEquals("as sent", get().body().string());
    }
}
