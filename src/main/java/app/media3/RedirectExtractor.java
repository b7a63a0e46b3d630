/*
 * Resolves a link by asking the server for one redirect header without following it. It pulls a
 * capture group out of that header with a fixed pattern and prefixes it to form the stream
 * address, which goes to the inherited fetch with the caller's map. Every failure reaches the
 * caller through sneakyThrow, checked or not, since fetch declares no exceptions.
 */
package app.media3;

import app.jsbridge.ExtractException;
import app.model.VideoInfo;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import strings.StringDecoder;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RedirectExtractor extends PlayerPageSource {

    public RedirectExtractor(String decode, String[] strArr) {
        super(decode, strArr);
    }

    @Override
    public final VideoInfo fetch(URI uri, Map map) {
        try {
            String redirected = uri.toString();
            ThreadPoolExecutor executor = RequestHelper.executor;
            String streamUrl = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(redirected).openConnection());
                // With redirects off, the header is read from the first response itself;
                // getHeaderField sends the request and gives null for an absent header.
                connection.setInstanceFollowRedirects(false);
                connection.setConnectTimeout(5000);
                String headerField = connection.getHeaderField(StringDecoder.decode(-421939065064564L, StringDecoder.table));
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    // the header is already read
                }
                redirected = headerField;
            } catch (Exception e) {
                // A failed request leaves redirected null, so the matcher below throws. That throw
                // is swallowed, and the missing stream address ends in the ExtractException
                // further down.
                redirected = null;
            } catch (Throwable t) {
                // Non-Exception throwables are only printed, so redirected keeps the original
                // address and the pattern is tried against it.
                t.printStackTrace();
            }
            try {
                Matcher matcher = Pattern.compile(StringDecoder.decode(-593548778343540L, StringDecoder.table)).matcher(redirected);
                if (matcher.find()) {
                    // The address is a fixed prefix plus capture group 1; with no match streamUrl
                    // stays null.
                    streamUrl = StringDecoder.decode(-593746346839156L, StringDecoder.table) + matcher.group(1);
                }
            } catch (Exception e) {
            }
            if (streamUrl == null) {
                throw new ExtractException(StringDecoder.decode(-593965390171252L, StringDecoder.table));
            }
            try {
                return super.fetch(new URI(streamUrl), map);
            } catch (URISyntaxException e2) {
                throw new ExtractException(StringDecoder.decode(-593879490825332L, StringDecoder.table), e2);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
