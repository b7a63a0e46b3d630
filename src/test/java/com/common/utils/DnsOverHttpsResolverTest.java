package com.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.net.InetAddress;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;

/**
 * The resolver as OkHttp uses it: names the system resolves are answered by the system, and the
 * JSON answer of the HTTPS lookup is read under its capitalised keys.
 */
public class DnsOverHttpsResolverTest {

    @Test
    public void anOkHttpClientReachesALocalServerThroughTheResolver() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("ok"));
            server.start(InetAddress.getLoopbackAddress(), 0);
            OkHttpClient client = new OkHttpClient.Builder().dns(new DnsOverHttpsResolver()).build();

            try (Response response = client.newCall(new Request.Builder()
                    .url("http://localhost:" + server.getPort() + "/").build()).execute()) {
                assertEquals("ok", response.body().string());
            }
            List<InetAddress> addresses = new DnsOverHttpsResolver().lookup("localhost");
            assertTrue(addresses.get(0).isLoopbackAddress());
        }
    }

    @Test
    public void readsTheStatusAndAnswerRecordsOfAJsonLookup() {
        HostResolveResult result = new Gson().fromJson(
                "{\"Status\":0,\"Question\":[{\"name\":\"a.test.\"}],\"Answer\":[{\"name\":\"a.test.\",\"type\":1,\"TTL\":60,\"data\":\"127.0.0.1\"}]}",
                HostResolveResult.class);

        assertEquals(0, result.getStatus());
        assertEquals("127.0.0.1", ((HostResolveResult.Answer) result.getAnswer().get(0)).getData());
        assertEquals(2, new Gson().fromJson("{\"Status\":2}", HostResolveResult.class).getStatus());
    }
}
