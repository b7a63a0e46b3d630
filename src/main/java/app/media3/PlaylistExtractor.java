/*
 * Pulls a stream address out of a parsed page and hands it to a delegate fetcher. findStreamUrl
 * returns an attribute of the first selected element whose other attribute contains a fixed
 * marker. extract turns that string into a URI and calls delegate.fetch with a fresh empty header
 * map.
 */
package app.media3;

import org.jsoup.nodes.Node;
import org.jsoup.nodes.Document;
import app.jsbridge.ExtractException;
import app.model.VideoInfo;
import org.jsoup.select.Elements;
import strings.StringDecoder;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class PlaylistExtractor extends HttpExtractor {
    public static final String[] supportedHosts = new String[]{StringDecoder.decode(-594669764807796L, StringDecoder.table)};
    /**
     * Not set by the constructor; extract dereferences it, so it must be assigned before extract
     * runs.
     */
    public StreamUrlParser2 delegate;

    static {
        Pattern.compile(StringDecoder.decode(-594790023892084L, StringDecoder.table));
    }

    public static String findStreamUrl(Document request) throws ExtractException {
        Elements scripts = request.select(StringDecoder.decode(-594180138536052L, StringDecoder.table));
        if (!scripts.isEmpty()) {
            for (int i = 0; i < scripts.size(); i++) {
                Node script = scripts.get(i);
                if (script.attr(StringDecoder.decode(-594326167424116L, StringDecoder.table)).contains(StringDecoder.decode(-594347642260596L, StringDecoder.table))) {
                    return script.attr(StringDecoder.decode(-594407771802740L, StringDecoder.table));
                }
            }
            // Reached when elements exist but none carries the marker; an empty selection throws
            // the separate message below instead.
            throw new ExtractException(StringDecoder.decode(-594429246639220L, StringDecoder.table));
        }
        throw new ExtractException(StringDecoder.decode(-594562390625396L, StringDecoder.table));
    }

    public PlaylistExtractor(String decode, String[] strArr) {
        super(decode, strArr);
    }

    @Override
    public final VideoInfo extract(Document httpRequest, Map headers) throws ExtractException {
        try {
            // The headers argument is not passed on, and an address that is not valid URI syntax
            // becomes an ExtractException with the parse error as cause.
            return this.delegate.fetch(new URI(findStreamUrl(httpRequest)), new HashMap<>());
        } catch (URISyntaxException e) {
            throw new ExtractException(StringDecoder.decode(-594124303961204L, StringDecoder.table), e);
        }
    }
}
