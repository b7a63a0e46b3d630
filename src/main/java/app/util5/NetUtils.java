/*
 * Network and file helpers for the downloader: opening HTTP connections, following redirects by
 * hand, hashing, measuring directories, formatting sizes and mapping exceptions to numeric codes.
 * openConnectionFollowRedirects calls openConnection once per hop with redirects turned off, so it
 * can read the Location header itself. Timeouts come from the shared appConfig. redirectCount is a
 * static field that each call resets, so all callers share it.
 */
package app.util5;

import android.content.Context;
import android.webkit.CookieManager;

import helpers.DownloadConfig;
import helpers.DownloadException;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManager;

public abstract class NetUtils {
    public static final Object lock = new Object();
    /**
     * Hop count of the latest openConnectionFollowRedirects call; being static, it is overwritten
     * by every call.
     */
    public static int redirectCount;
    public static Context appContext;
    /**
     * Supplies TIME_OUT, which openConnection uses for both the connect and the read timeout.
     */
    public static DownloadConfig appConfig = new DownloadConfig();

    /**
     * Closes the resource when it is not null and swallows any exception that close throws.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
            closeable.toString();
            e.toString();
        }
    }

    /**
     * Returns the lowercase hex MD5 of the string's bytes in the platform default charset, always
     * 32 characters; for example, a digest byte 0x0a becomes "0a". Any failure, including a null
     * input, is rethrown as IllegalStateException.
     */
    public static String md5(String param) {
        try {
            String inputStr = param;
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(inputStr.getBytes());
            StringBuffer md5 = new StringBuffer();
            for (byte b : digest) {
                md5.append(String.format("%02x", b));
            }

            return md5.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sums file lengths depth-first, and a plain file gives just its own length; for example, a
     * directory holding files of 100 and 200 bytes gives 300.
     */
    @SuppressWarnings("WeakerAccess")
    public static long getDirectorySize(File file) {
        long totalSize = 0;
        if (file.isDirectory()) {
            for (File file1 : file.listFiles()) {
                totalSize += getDirectorySize(file1);
            }
        } else {
            totalSize += file.length();
        }
        return totalSize;
    }

    /**
     * Follows up to 20 redirects by hand. For a 300, 301, 302, 303, 307 or 308 status it reads
     * Location, disconnects and reopens; any other status returns the connection still open. Each
     * IOException, including one thrown while reading the status, becomes a NoRouteToHostException
     * that names the host and keeps the original as its cause.
     */
    public static HttpURLConnection openConnectionFollowRedirects(final String url, final Map<String, String> requestProperties, boolean ignoreCertificateErrors)
            throws MalformedURLException,
            NoRouteToHostException {
        URL resourceUrl;
        HttpURLConnection conn;
        resourceUrl = new URL(url);
        redirectCount = 0;
        while (redirectCount < 20) {
            try {
                conn = openConnection(resourceUrl, requestProperties, ignoreCertificateErrors);
                switch (conn.getResponseCode()) {
                    case HttpURLConnection.HTTP_MULT_CHOICE:
                    case HttpURLConnection.HTTP_MOVED_PERM:
                    case HttpURLConnection.HTTP_MOVED_TEMP:
                    case HttpURLConnection.HTTP_SEE_OTHER:
                    case 307:
                    case 308:
                        String location1 = conn.getHeaderField("Location");
                        conn.disconnect();
                        // A relative Location makes new URL throw MalformedURLException, which is
                        // an IOException, so the catch below rethrows it as a connection failure.
                        resourceUrl = new URL(location1);
                        redirectCount++;
                        continue;
                    default:
                        return conn;
                }
            } catch (IOException e) {
                // Handshake and peer-verification failures get a message distinct from other I/O
                // errors; both kinds keep the cause.
                if (e instanceof SSLHandshakeException
                        || e instanceof SSLPeerUnverifiedException) {
                    NoRouteToHostException failure = new NoRouteToHostException("TLS handshake failed: " + resourceUrl.getHost());
                    failure.initCause(e);
                    throw failure;
                }
                NoRouteToHostException failure = new NoRouteToHostException("Connection failed: " + resourceUrl.getHost());
                failure.initCause(e);
                throw failure;
            }
        }
        throw new NoRouteToHostException("Too many redirects: " + redirectCount);
    }

    /**
     * Maps an exception to a numeric code: timeout gives 5000, missing file 5001, unknown host
     * 5002, and DownloadException 5100 to 5103 by exact message match. Anything else, including a
     * DownloadException with some other message, gives -1.
     */
    public static int errorCode(Exception exception) {
        if (exception instanceof SocketTimeoutException) {
            return 5000;
        } else if (exception instanceof FileNotFoundException) {
            return 5001;
        } else if (exception instanceof DownloadException) {
            DownloadException downloadException = (DownloadException) exception;
            if (downloadException.getErrorMessage().equals("File Length Cannot be fetched")) {
                return 5100;
            } else if (downloadException.getErrorMessage().equals("M3U8 File content error")) {
                return 5101;
            } else if (downloadException.getErrorMessage().equals("MimeType is null")) {
                return 5102;
            } else if (((DownloadException) exception).getErrorMessage().equals("MimeType not found")) {
                return 5103;
            }
        } else if (exception instanceof UnknownHostException) {
            return 5002;
        }
        return -1;
    }

    /**
     * Picks the largest unit the length reaches and formats the value with two decimals, using the
     * default locale's separator; for example, 1536 gives "1.50KB", 1048576 gives "1.00MB" and 5
     * gives "5B".
     */
    public static String formatSize(long length) {
        final StringBuffer str = new StringBuffer();
        final DecimalFormat df = new DecimalFormat("###.00");
        if (length >= 1024 * 1024 * 1024) {
            str.append(df.format(length / (1024.0 * 1024 * 1024)));
            str.append("GB");
        } else if (length >= 1024 * 1024) {
            str.append(df.format(length / (1024.0 * 1024)));
            str.append("MB");
        } else if (length >= 1024) {
            str.append(df.format(length / 1024.0));
            str.append("KB");
        } else if (length < 1024) {
            // Zero and negative lengths both print as "0B".
            if (length <= 0) {
                str.append("0B");
            } else {
                str.append((int) length);
                str.append("B");
            }
        }
        return str.toString();
    }

    /**
     * Open HTTP connection
     */
    public static HttpURLConnection openConnection(final URL resourceUrl, Map<String, String> headers, boolean allowAllCerts)
            throws IOException {
        final HttpURLConnection conn;
        conn = (HttpURLConnection) resourceUrl.openConnection();
        // Only when allowAllCerts is set and the connection is HTTPS does it install a socket
        // factory built on TrustAllManager. If no TLS context can be obtained, the connection
        // keeps its default settings.
        if (allowAllCerts && conn instanceof HttpsURLConnection) {
            final HttpsURLConnection secConn = (HttpsURLConnection) conn;
            SSLContext sslCtx = null;
            try {
                sslCtx = SSLContext.getInstance("TLS");
                if (sslCtx != null) {
                    sslCtx.init(null, new TrustManager[]{new TrustAllManager()}, null);
                }
            } catch (Exception e) {
            }
            if (sslCtx != null) {
                // The hostname verifier is set to the platform default, so the TrustAllManager
                // factory is paired with the default hostname check.
                secConn.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
                secConn.setSSLSocketFactory(sslCtx.getSocketFactory());
            }
        }
        conn.setInstanceFollowRedirects(false); // Make the logic below easier to detect redirections
        conn.setConnectTimeout(appConfig.TIME_OUT);
        conn.setReadTimeout(appConfig.TIME_OUT);
        // Caller headers go on first, so the host-specific values below overwrite any header with
        // the same name.
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        try {
            // For URLs containing that host, it adds a host header, the WebView cookies stored for
            // its site and a referer. Any exception here is printed and the connection goes ahead
            // without these headers.
            if (resourceUrl.toString().contains("tiktok.com/")) {
                conn.setRequestProperty("host", resourceUrl.getHost());
                conn.setRequestProperty("cookie", CookieManager.getInstance().getCookie("https://tiktok.com"));
                conn.setRequestProperty("referer", "https://www.tiktok.com/");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Connects before returning, so callers get a live connection; connect errors propagate as
        // IOException.
        conn.connect();
        return conn;
    }
}
