/*
 * Sends one HTTP request described by StreamOptions over a Firebase-instrumented HttpURLConnection
 * and turns the final response into an HttpResponse. execute loops over hops: it asks
 * openConnection2 for each configured connection, writes any body and checks the status. After the
 * last hop it copies the headers and asks readBody for a text body capped at the option's maximum
 * length. The two static values are shared by all calls: a pattern that finds the charset in a
 * response header and a charset that encodes request bodies.
 */
package app.jsbridge;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import app.network.HttpStatusException;
import app.media3.Header;
import app.media3.StreamOptions;
import app.resolver.HttpResponse;
import app.strings.StringDecoder;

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

public final class HttpFetcher {
    /**
     * Its first capturing group must hold the charset name; readBody trims group 1 of the first
     * match.
     */
    public static final Pattern CHARSET_PATTERN;
    /**
     * Encodes request bodies; the byte count of this encoding is the length given to fixed-length
     * streaming.
     */
    public static final Charset REQUEST_CHARSET;

    static {
        String[] decoded = StringDecoder.table;

        CHARSET_PATTERN = Pattern.compile(
                StringDecoder.decode(-2695827895553140L, decoded)
        );
        REQUEST_CHARSET = Charset.forName(
                StringDecoder.decode(-2695956744572020L, decoded)
        );
    }

    /**
     * Reads at most limit characters, not bytes, of the response text. Returns null, after
     * printing the stack trace, when anything throws; a negative limit skips the loop and yields
     * an empty string.
     */
    public static String readBody(HttpURLConnection connection, int limit) {

        String[] decoded = StringDecoder.table;

        // A zero limit returns a fixed string at once, without opening either stream.
        if (limit == 0) {
            return StringDecoder.decode(-2695239485033588L, decoded);
        }

        try {
            // The error stream is non-null only for an error status that carries a body, and then
            // it is read in place of the normal stream.
            InputStream ins = connection
                    .getErrorStream() == null
                    ? connection.getInputStream()
                    : connection.getErrorStream();

            BufferedInputStream buf;
            String encoding = connection.getContentEncoding();
            // When the content encoding equals a fixed name, ignoring case, the stream is wrapped
            // in GZIPInputStream before decoding.
            if (
                    null != encoding &&
                            encoding.equalsIgnoreCase(
                                    StringDecoder.decode(-2695243780000884L, decoded)
                            )
            ) {
                buf = new BufferedInputStream(
                        new GZIPInputStream(
                                ins
                        )
                );
            } else {
                buf = new BufferedInputStream(ins);
            }

            String charset = null;
            String contentType = connection.getHeaderField(
                    StringDecoder.decode(-2695265254837364L, decoded)
            );
            // The name is tried as sent, then upper-cased in the English locale; if neither is
            // supported, or the header or match is missing, charset stays null.
            if (null != contentType) {
                Matcher matcher = CHARSET_PATTERN.matcher(contentType);
                if (matcher.find()) {
                    charset = matcher.group(1).trim();
                    if (!Charset.isSupported(charset)) {
                        charset = charset.toUpperCase(Locale.ENGLISH);
                        if (!Charset.isSupported(charset)) {
                            charset = null;
                        }
                    }
                }
            }

            // Fallback used whenever the header gave no charset that the platform supports.
            if (null == charset) {
                charset = StringDecoder.decode(-2695321089412212L, decoded);
            }

            StringBuilder sb = new StringBuilder();
            char[] buffer = new char[1024];

            Reader reader = new InputStreamReader(buf, charset);

            // Each pass reads up to 1024 characters and clips the last read to what remains.
            // Example: limit 1500 reads 1024 (limit 476), then clips the next 1024 to 476, leaving
            // limit 0 and 1500 characters; end of stream stops it early.
            while (limit > 0) {
                int read = reader.read(buffer);
                if (-1 == read) {
                    break;
                }

                if (read > limit) read = limit;
                limit -= read;

                sb.append(buffer, 0, read);
            }

            buf.close();
            if (null != ins) {
                ins.close();
            }
            return sb.toString();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the request. With followRedirects set, HttpURLConnection follows redirects and a 301/302
     * it leaves is followed here, at most four requests in all; otherwise a 3xx response is returned
     * so the caller can read its Location. Codes outside 200 to 399 throw HttpStatusException.
     */
    public final HttpResponse execute(StreamOptions streamOptions) throws IOException {

        String[] decoded = StringDecoder.table;

        HttpURLConnection connection = null;

        String url = streamOptions.url;

        // A missing URL fails before any connection opens.
        if (null == url) {
            throw new IOException(
                    StringDecoder.decode(-2695746291174516L, decoded)
            );
        }

        byte[] raw;

        // Hop budget, decremented only when a 301 or 302 is followed here. Trace: redirects on
        // hops 1 to 4 leave r at 3, 2, 1, 0, the loop stops and the check after it throws.
        int r = 4;
        while (null != url && r > 0) {
            // Cleared every pass so bytes are written only when this pass encoded a body.
            raw = null;

            String type = streamOptions.type;

            // Two fixed method names send no body and open with a body length of 0.
            if (
                    type.equals(StringDecoder.decode(-2695368334052468L, decoded))
                            || type.equals(StringDecoder.decode(-2695385513921652L, decoded))
            ) {

                connection = openConnection2(streamOptions, url, 0);

            } else if (type.equals(StringDecoder.decode(-2695406988758132L, decoded))) {

                // A null body leaves len 0 and raw null, so the connection opens but nothing is
                // written.
                String body = streamOptions.body;

                int len = 0;

                if (null != body) {
                    raw = body.getBytes(REQUEST_CHARSET);
                    len = raw.length;
                }

                connection = openConnection2(streamOptions, url, len);

                // Output must be enabled before the connect below; HttpURLConnection rejects the
                // change once connected.
                connection.setDoOutput(true);

            } else {
                // Any other method fails with an IOException that embeds the method name.
                throw new IOException(
                        StringDecoder.decode(-2695428463594612L, decoded) +
                                streamOptions.type +
                                StringDecoder.decode(-2695458528365684L, decoded)
                );
            }


            // The body is written after connect; reading the response code next completes the
            // request and waits for the status.
            connection.connect();
            if (null != raw)
                connection.getOutputStream().write(raw);

            int sc = connection.getResponseCode();

            if (
                    (
                            sc == 301 || sc == 302
                    ) && streamOptions.followRedirects
            ) {
                // The next URL comes from a fixed response header; if that header is absent the
                // URL becomes null, the loop ends and this 3xx response is returned as is.
                url = connection.getHeaderField(
                        StringDecoder.decode(-2695527247842420L, decoded)
                );
                r--;
            } else if (
                    sc < 200
                    || sc >= 400
            ) {

                // The message is formatted from the status code and the server's reason phrase.
                throw new HttpStatusException(
                        sc,
                        String.format(
                                StringDecoder.decode(-2695565902548084L, decoded),
                                connection.getResponseCode(),
                                connection.getResponseMessage()
                        )
                );
            } else {
                // Any 200 to 399 status that is not followed ends the loop with this connection as
                // the final one.
                url = null;
            }
        }

        if (0 == r) {
            throw new IOException(
                    StringDecoder.decode(-2695647506926708L, decoded)
            );
        }

        HttpResponse httpResponse;

        try {
            // Only the last connection opened supplies status, headers and body.
            httpResponse = new HttpResponse(
                    connection.getResponseCode()
            );
            connection.getResponseMessage();
            ArrayList<Header> headers = new ArrayList<>();
            for (Map.Entry<
                    String, List<String>
                    > entry : connection.getHeaderFields().entrySet()) {
                // HttpURLConnection reports the status line under a null key; skipping it keeps
                // only named headers.
                if (
                        null != entry.getKey()
                ) {
                    // A header with several values yields one Header entry per value, in the order
                    // given.
                    for (String it : entry.getValue()) {
                        String header = entry.getKey();
                        headers.add(
                                new Header(
                                        header,
                                        it
                                )
                        );
                    }
                }
            }
            ((ArrayList) httpResponse.headers).addAll(headers);
            // Read while the connection is still open; readBody catches its own failures and
            // returns null.
            httpResponse.body = HttpFetcher.readBody(
                    connection,
                    streamOptions.maxBodyLength
            );
        } finally {
            // Runs even when header or body handling throws, releasing the final connection.
            connection.disconnect();
        }


        return httpResponse;
    }

    /**
     * Opens and configures, but does not connect, the connection for a single hop.
     */
    public final HttpURLConnection openConnection2(
            StreamOptions streamOptions, String urlStr,
            int bodyLength
    ) throws IOException {

        // A malformed URL, including a bad redirect target, fails here with MalformedURLException,
        // an IOException.
        URL url = new URL(urlStr);

        // The Firebase wrapper must still be an HttpURLConnection for this cast to hold.
        HttpURLConnection connection = (HttpURLConnection)
                FirebasePerfUrlConnection.instrument(
                        url.openConnection()
                );

        // The method name is used as given; a name HttpURLConnection does not accept makes
        // setRequestMethod throw ProtocolException.
        connection.setRequestMethod(streamOptions.type);

        // For one fixed method name the body length is declared up front, so exactly bodyLength
        // bytes must be written afterwards.
        if (
                StringDecoder.decode(-2695346859215988L,
                        StringDecoder.table).equals(streamOptions.type)
        ) {
            connection.setFixedLengthStreamingMode(bodyLength);
        }

        // With followRedirects true the platform follows redirects itself, so the manual 301/302 branch
        // in execute only sees cross-protocol redirects that it refuses.
        connection.setInstanceFollowRedirects(streamOptions.followRedirects);

        // 10 seconds to connect and 40 seconds per read, passed as 10000 and 40000 milliseconds.
        connection.setConnectTimeout(
                (int) TimeUnit.SECONDS.toMillis(10)
        );

        connection.setReadTimeout(
                (int) TimeUnit.SECONDS.toMillis(40)
        );

        // addRequestProperty appends, so repeated header names in the options are all sent rather
        // than overwritten.
        for (Header h : (ArrayList<Header>) streamOptions.headers)
            connection.addRequestProperty(
                    h.name,
                    h.value
            );

        return connection;
    }
}
