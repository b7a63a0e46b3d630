/*
 * Runs one HTTP request described by a StreamOptions and turns the reply into an HttpResponse.
 * execute picks a case from requestSpec.type and opens each connection through openConnection; for
 * the body-carrying case it writes requestSpec.body. It follows 301 and 302 replies by reading the
 * next URL from a header, for at most four requests. Once a final reply arrives, its headers are
 * copied into Header objects and readBody reads up to maxBodyLength characters. readBody chooses
 * GZIP unwrapping and the charset from the response headers. The connection is disconnected in a
 * finally block once the response is built.
 */
package app.media3;

import static strings.StringDecoder.decode;
import static strings.StringDecoder.table;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import app.resolver.HttpResponse;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import lombok.SneakyThrows;

import app.network.HttpStatusException;

public final class HttpClient {

    /**
     * Charset used to turn the request body into bytes; set once in the static block.
     */
    public static final Charset DEFAULT_CHARSET;
    /**
     * Matched against a response header in readBody; group 1 holds the charset name.
     */
    public static final Pattern CHARSET_PATTERN;


    public HttpClient() {
    }

    /**
     * Reads at most i characters of the body. A zero limit returns a fixed string without touching
     * the connection, and a negative limit reads nothing and returns an empty string. The error
     * stream is used when present, so the bodies of failing replies can still be read.
     */
    public static String readBody(final HttpURLConnection httpURLConnection, int i) {
        if (i == 0) {
            return decode(-356969094777972L, table);
        }
        InputStream inputStream = null;
        try {
            if (httpURLConnection.getErrorStream() == null) {
                inputStream = httpURLConnection.getInputStream();
            } else {
                inputStream = httpURLConnection.getErrorStream();
            }
            String charsetName = null;
            BufferedInputStream bufferedInputStream = null;
            // When the content encoding equals a fixed value, compared without case, the raw
            // stream is wrapped in a GZIPInputStream before buffering.
            if (httpURLConnection.getContentEncoding() != null && httpURLConnection.getContentEncoding().equalsIgnoreCase(decode(-356973389745268L, table))) {
                bufferedInputStream = new BufferedInputStream(new GZIPInputStream(inputStream));
            } else {
                bufferedInputStream = new BufferedInputStream(inputStream);
            }
            // If the charset found by CHARSET_PATTERN is not supported as written, its upper-case
            // form is tried; if that also fails, the fallback below is used.
            String headerField = httpURLConnection.getHeaderField(decode(-356994864581748L, table));
            if (headerField != null) {
                final Matcher matcher = CHARSET_PATTERN.matcher(headerField);
                if (matcher.find()) {
                    String trim = matcher.group(1).trim();
                    if (!Charset.isSupported(trim)) {
                        trim = trim.toUpperCase(Locale.ENGLISH);
                        if (!Charset.isSupported(trim)) {
                            trim = null;
                        }
                    }
                    charsetName = trim;
                }
            }
            // Fallback charset name, used when the header is absent, does not match, or names an
            // unsupported charset.
            if (charsetName == null) {
                charsetName =  decode(-357050699156596L, table);
            }
            final StringBuilder sb = new StringBuilder();
            final char[] cArr = new char[1024];
            final Reader inputStreamReader = new InputStreamReader(bufferedInputStream, charsetName);
            // Reads 1024-char chunks until the stream ends or the limit is spent, and cuts a chunk
            // that exceeds the remaining limit. Example: with i = 1500, a full first read takes
            // 1024 and leaves 476, so a second 1024-char read is trimmed to 476, for 1500
            // characters in all.
            while (i > 0) {
                int read = inputStreamReader.read(cArr);
                if (read == -1) {
                    break;
                }
                if (read > i) {
                    read = i;
                }
                i -= read;
                sb.append(cArr, 0, read);
            }
            final String sb2 = sb.toString();
            bufferedInputStream.close();
            if (inputStream != null) {
                inputStream.close();
            }
            return sb2;
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable unused) {
                th.printStackTrace();
                return null;
            }
        }

    }

    @SneakyThrows
    public final HttpResponse execute(final StreamOptions requestSpec) {
        byte[] bArr;
        if (requestSpec.url != null) {
            // Request budget: each followed redirect uses one. Example: four 302 replies in a row
            // bring i from 4 to 0, the loop stops and the IOException at the end is thrown. A
            // redirect without the target header sets str to null, so the loop ends with budget
            // left and that 301/302 reply itself is returned.
            int i = 4;
            HttpURLConnection httpURLConnection = null;
            String str = requestSpec.url;
            while (str != null && i > 0) {
                String str2 = requestSpec.type;
                char c;
                // c maps the method type to a case. Cases 0 and 1 send no body, case 2 sends
                // requestSpec.body, and any other type keeps 65535 and throws an IOException
                // naming the type.
                if (str2.equals(decode(-357170958240884L, table))) {
                    c = 0;
                } else {
                    c = 65535;
                }
                if (str2.equals(decode(-357188138110068L, table))) {
                    c = 1;
                }
                if (str2.equals(decode(-357209612946548L, table))) {
                    c = 2;
                }
                if (c == 0 || c == 1) {
                    httpURLConnection = openConnection(requestSpec, str, 0);
                    bArr = null;
                } else if (c != 2) {
                    final StringBuilder sb = new StringBuilder(decode(-357231087783028L, table));
                    sb.append(requestSpec.type);
                    sb.append(decode(-357261152554100L, table));
                    throw new IOException(sb.toString());
                } else {
                    // The body is encoded first so its byte length can be passed to openConnection
                    // for fixed-length streaming; a null body counts as zero bytes.
                    int i2 = 0;
                    if (requestSpec.body != null) {
                        final byte[] bytes = requestSpec.body.getBytes(DEFAULT_CHARSET);
                        i2 = bytes.length;
                        bArr = bytes;
                    } else {
                        bArr = null;
                    }
                    httpURLConnection = openConnection(requestSpec, str, i2);
                    httpURLConnection.setDoOutput(true);
                }

                // The body must be written after connect and before getResponseCode, because
                // reading the response code completes the request.
                httpURLConnection.connect();
                if (bArr != null) {
                    httpURLConnection.getOutputStream().write(bArr);
                }
                final int responseCode = httpURLConnection.getResponseCode();
                if ((responseCode == 301 || responseCode == 302) && requestSpec.followRedirects) {
                    str = httpURLConnection.getHeaderField(decode(-357329872030836L, table));
                    i--;
                } else {
                    str = null;
                    // Codes outside 200 to 399 throw; a 301 or 302 with followRedirects off is
                    // returned as the response.
                    if (responseCode < 200 || responseCode >= 400) {
                        throw new HttpStatusException(responseCode, String.format(decode(-357368526736500L, table), Integer.valueOf(httpURLConnection.getResponseCode()), httpURLConnection.getResponseMessage()));
                    }
                }
            }
            if (i != 0) {
                final HttpResponse httpResponse;
                try {
                    // Header entries with a null key, which HttpURLConnection uses for the status
                    // line, are skipped. A header with several values becomes several Header
                    // entries.
                    httpResponse = new HttpResponse(httpURLConnection.getResponseCode());
                    httpURLConnection.getResponseMessage();
                    final Map<String, List<String>> headerFields = httpURLConnection.getHeaderFields();
                    final List<Header> arrayList = new ArrayList<Header>();
                    for (final Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
                        if (entry.getKey() != null) {
                            for (final String str3 : entry.getValue()) {
                                arrayList.add(new Header(entry.getKey(), str3));
                            }
                        }
                    }
                    httpResponse.headers.addAll(arrayList);
                    // readBody catches its own errors, so a failed read leaves body null instead
                    // of throwing.
                    httpResponse.body = readBody(httpURLConnection, requestSpec.maxBodyLength);
                } finally {
                    httpURLConnection.disconnect();
                }
                return httpResponse;
            }
            // Reached only when the redirect budget ran out.
            throw new IOException(decode(-357450131115124L, table));
        }
        // A null URL fails before any connection is opened.
        throw new IOException(decode(-357548915362932L, table));
    }

    /**
     * Wraps the connection for Firebase Performance monitoring and applies the method, the
     * redirect setting, a 10 s connect and 40 s read timeout, and every header in
     * requestSpec.headers. When the type equals one fixed method name, i becomes the fixed
     * streaming length, so exactly i body bytes must then be written.
     */
    public final HttpURLConnection openConnection(final StreamOptions requestSpec, final String urlSpec, final int i) throws IOException {
        final URL url = new URL(urlSpec);
        final HttpURLConnection httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        httpURLConnection.setRequestMethod(requestSpec.type);
        if (decode(-357076468960372L, table).equals(requestSpec.type)) {
            httpURLConnection.setFixedLengthStreamingMode(i);
        }
        httpURLConnection.setInstanceFollowRedirects(requestSpec.followRedirects);
        httpURLConnection.setConnectTimeout((int) TimeUnit.SECONDS.toMillis(10));
        httpURLConnection.setReadTimeout((int) TimeUnit.SECONDS.toMillis(40));
        for (final Object header : requestSpec.headers) {
            httpURLConnection.addRequestProperty(((Header) header).name, ((Header) header).value);
        }
        return httpURLConnection;
    }


    static {
        // Both constants are built when the class loads; Charset.forName throws on an unsupported
        // name, which would fail class initialization.
        CHARSET_PATTERN = Pattern.compile(decode(-357630519741556L, table));
        DEFAULT_CHARSET = Charset.forName(decode(-357759368760436L, table));
    }
}
