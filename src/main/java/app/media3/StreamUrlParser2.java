/*
 * Extracts a VideoInfo from a page on one of two host patterns. fetch checks the URL against
 * uriPattern, fetches the page by POST, parses it with Jsoup and turns each selected entry into a
 * download format, resolving and probing some links for size and extension. It then takes the
 * title from formatPattern applied to the base URI, the thumbnail from the page text, and a
 * duration given in minutes that it converts to seconds. A missing URL match, entry list, title or
 * duration element raises ExtractException.
 */
package app.media3;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import text2.TextBuilder;
import ai.AppConfig;
import org.jsoup.Jsoup;
import org.jsoup.select.Elements;
import org.jsoup.nodes.Element;
import strings.StringDecoder;

public final class StreamUrlParser2 extends HostMatcher {
    public static final Pattern durationPattern;
    public static final Pattern formatPattern;
    public static final Pattern uriPattern;
    public static final String[] hosts;

    static {
        String[] table = StringDecoder.table;
        formatPattern = Pattern.compile(StringDecoder.decode(-401563740212340L, table));
        durationPattern = Pattern.compile(StringDecoder.decode(-401834323151988L, table));
        uriPattern = Pattern.compile(StringDecoder.decode(-401950287268980L, table));
        // These two hosts, with a decoded name, go to the HostMatcher constructor.
        hosts = new String[]{StringDecoder.decode(-402096316157044L, table), StringDecoder.decode(-402186510470260L, table)};
    }

    public StreamUrlParser2() {
        super(StringDecoder.decode(-400060501658740L, StringDecoder.table), hosts);
    }

    @Override // app.media3.HostMatcher
    public final app.model.VideoInfo fetch(URI uri, Map map) throws app.jsbridge.ExtractException {
        String[] table = StringDecoder.table;
        LinkedList requestHeaders = new LinkedList();
        requestHeaders.add(new Header(StringDecoder.decode(-400876545444980L, table), StringDecoder.decode(-400910905183348L, table)));
        String url = uri.toString();
        Matcher urlMatcher = uriPattern.matcher(url);
        if (!urlMatcher.find()) {
            throw new app.jsbridge.ExtractException(StringDecoder.decode(-401233027730548L, table));
        }
        // When both capture groups are empty, a decoded suffix is added to the URL before it is
        // requested.
        if (StringUtils.isEmpty(urlMatcher.group(2)) && StringUtils.isEmpty(urlMatcher.group(1))) {
            url = TextBuilder.fromString(url).append(StringDecoder.decode(-401306042174580L, table)).toString();
        }
        // The requested URL becomes the document's base URI, which the format and title steps
        // below read.
        Element document = Jsoup.parse(RequestHelper.postForBody(url, requestHeaders), url);
        app.model.VideoInfo videoInfo = new app.model.VideoInfo();
        Elements entries = document.select(StringDecoder.decode(-400154990939252L, table));
        if (entries.isEmpty()) {
            throw new app.jsbridge.ExtractException(StringDecoder.decode(-400472818519156L, table));
        }
        LinkedList streams = new LinkedList();
        for (int i = 0; i < entries.size(); i++) {
            Element entry = (Element) entries.get(i);
            String link = MediaUtils.firstMatch(entry.select(StringDecoder.decode(-400228005383284L, table)).text(), StringDecoder.decode(-400236595317876L, table));
            // Links containing a decoded marker are resolved and then probed with a bodyless
            // request that does not follow redirects; the other branch keeps size 0 and the
            // extension from the link.
            if (link.contains(StringDecoder.decode(-400258070154356L, table))) {
                String resolved = RequestHelper.resolveRedirect(link);
                String method = StringDecoder.decode(-422501705780340L, table);
                StreamOptions request = RequestHelper.newRequest(resolved);
                request.followRedirects = false;
                request.type = method;
                request.body = null;
                Iterator headers = ((ArrayList) ((HttpClient) AppConfig.instance.client).execute(request).headers).iterator();
                long size = 0L;
                String extension = RequestHelper.extractExtension(resolved);
                // The headers are read once; the stream is then added from the resolved link.
                while (true) {
                    StringDecoder.prefetch(-400326789631092L);
                    while (headers.hasNext()) {
                        Header header = (Header) headers.next();
                        if (StringDecoder.decode(-400343969500276L, table).equalsIgnoreCase(header.name)) {
                            // A non-numeric length header throws NumberFormatException out of
                            // fetch.
                            size = Long.valueOf(header.value).longValue();
                        } else if (StringDecoder.decode(-400408394009716L, table).equalsIgnoreCase(header.name)) {
                            String[] parts = header.value.split(StringDecoder.decode(-400464228584564L, table));
                            // Only a value that splits into exactly two parts changes the
                            // extension, e.g. ["a", "b"] gives "b", while three parts keep the
                            // extension taken from the resolved link.
                            if (parts.length == 2) {
                                extension = parts[1];
                            }
                        }
                    }
                    break;
                }
                // The upper-cased extension doubles as the format's display name.
                streams.add(HttpClient2.createFormat(extension.toUpperCase(), extension, document.baseUri(), resolved, size));
            } else {
                String extension = RequestHelper.extractExtension(link);
                streams.add(HttpClient2.createFormat(extension.toUpperCase(), extension, document.baseUri(), link, 0L));
            }
        }
        videoInfo.setDownloadInfoList(streams);
        String baseUri = document.baseUri();
        Matcher titleMatcher = formatPattern.matcher(baseUri);
        if (!titleMatcher.find()) {
            throw new app.jsbridge.ExtractException(StringDecoder.decode(-401005394463860L, table));
        }
        // For the first base URI marker, the title gets a part suffix: the first candidate whose
        // attribute contains capture group 2 is used, or the first candidate when that group is
        // empty. The title joins group 1, that candidate's attribute and its 1-based index, so a
        // match at the third candidate ends in 3.
        if (baseUri.contains(StringDecoder.decode(-401095588777076L, table))) {
            String part = titleMatcher.group(2);
            boolean noPart = StringUtils.isEmpty(part);
            Elements candidates = document.select(StringDecoder.decode(-401314632109172L, table));
            if (!candidates.isEmpty()) {
                String title = "";
                int index = 0;
                while (true) {
                    if (index >= candidates.size()) {
                        break;
                    }
                    Element candidate = (Element) candidates.get(index);
                    if (candidate.attr(StringDecoder.decode(-401383351585908L, table)).contains(part) || noPart) {
                        title = titleMatcher.group(1) + StringDecoder.decode(-401404826422388L, table) + candidate.attr(StringDecoder.decode(-401422006291572L, table)) + StringDecoder.decode(-401447776095348L, table) + (index + 1);
                        break;
                    }
                    index++;
                }
                // Candidates existed but none matched the part, so no title could be built.
                if (StringUtils.isEmpty(title)) {
                    throw new app.jsbridge.ExtractException(StringDecoder.decode(-401464955964532L, table));
                }
                videoInfo.setTitle(title);
            } else {
                videoInfo.setTitle(titleMatcher.group(1));
            }
        } else if (document.baseUri().contains(StringDecoder.decode(-401129948515444L, table))) {
            videoInfo.setTitle(titleMatcher.group(1));
        } else {
            throw new app.jsbridge.ExtractException(StringDecoder.decode(-401155718319220L, table));
        }
        // The thumbnail is the last match of a decoded pattern in the selected elements' combined
        // text.
        videoInfo.setThumbnail(MediaUtils.lastMatch(document.select(StringDecoder.decode(-400739106491508L, table)).text(), StringDecoder.decode(-400842185706612L, table)));
        Elements durationElements = document.select(StringDecoder.decode(-400580192701556L, table));
        if (durationElements.isEmpty()) {
            throw new app.jsbridge.ExtractException(StringDecoder.decode(-400640322243700L, table));
        }
        // Only the first matched element is read; if the pattern finds nothing, the duration stays
        // unset instead of throwing.
        Matcher durationMatcher = durationPattern.matcher(((Element) durationElements.get(0)).html());
        if (durationMatcher.find()) {
            // Group 1 counts minutes, e.g. "12" gives 720 seconds.
            videoInfo.setDuration(Integer.valueOf(durationMatcher.group(1)).intValue() * 60);
        }
        return videoInfo;
    }
}
