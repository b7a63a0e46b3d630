package app.util5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpServer;

import java.io.FileNotFoundException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.NoRouteToHostException;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.junit.Test;

import helpers.DownloadException;

/**
 * The downloader's connections follow redirects to the final answer, and its failures map to the
 * error codes that the download tasks report.
 */
public class NetUtilsTest {

    @Test
    public void connectionFollowsRedirectsToTheFinalAnswer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/old", exchange -> {
            exchange.getResponseHeaders().add("Location", "http://127.0.0.1:" + server.getAddress().getPort() + "/new");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.createContext("/new", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            HttpURLConnection conn = NetUtils.openConnectionFollowRedirects(
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/old", null, false);
            assertEquals(200, conn.getResponseCode());
            assertEquals("/new", conn.getURL().getPath());
            assertEquals(1, NetUtils.redirectCount);
        } finally {
            server.stop(0);
        }
    }

    @Test(timeout = 10000)
    public void aRefusedConnectionFailsInsteadOfRetrying() throws Exception {
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        assertThrows(NoRouteToHostException.class,
                () -> NetUtils.openConnectionFollowRedirects("http://127.0.0.1:" + port + "/", null, false));
    }

    @Test
    public void aServerWhoseCertificateNoAuthoritySignedIsRefused() throws Exception {
        HeldCertificate selfSigned = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
        MockWebServer server = new MockWebServer();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(selfSigned).build().sslSocketFactory(), false);
        server.enqueue(new MockResponse());
        server.start();
        try {
            // The download's connection with the ignore-certificate flag still checks the certificate.
            assertThrows(SSLHandshakeException.class, () -> NetUtils.openConnection(server.url("/").url(), null, true));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void failuresMapToErrorCodes() {
        assertEquals(5000, NetUtils.errorCode(new SocketTimeoutException()));
        assertEquals(5001, NetUtils.errorCode(new FileNotFoundException()));
        assertEquals(5002, NetUtils.errorCode(new UnknownHostException()));
        assertEquals(5100, NetUtils.errorCode(new DownloadException("File Length Cannot be fetched")));
        assertEquals(5103, NetUtils.errorCode(new DownloadException("MimeType not found")));
        assertEquals(-1, NetUtils.errorCode(new DownloadException("Video info is null")));
    }
}
