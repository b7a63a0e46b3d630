/*
 * Collects player links by joining two sources. Selected elements map an ID, taken by idPattern
 * from one attribute, to their visible text as a name. pairPattern then scans the raw HTML for ID
 * and value pairs, and a pair counts only if its ID has a name. Each name yields one format whose
 * label is built from that name. Metadata is first filled by PageMetadata.
 */
package app.media3;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Document;
import app.model.VideoInfo;
import app.strings.StringDecoder;

public final class PlayerLinkExtractor extends HttpExtractor {
    public static final Pattern pairPattern;
    public static final Pattern idPattern;

    static {
        String[] table = StringDecoder.table;
        pairPattern = Pattern.compile(StringDecoder.decode(-589296760720500L, table));
        idPattern = Pattern.compile(StringDecoder.decode(-589580228562036L, table));
    }

    public PlayerLinkExtractor(String name, String[] hosts) {
        super(name, hosts);
    }

    @Override
    public VideoInfo extract(Document httpRequest, Map map) {
        VideoInfo videoInfo = new VideoInfo();
        PageMetadata.fill(videoInfo, httpRequest);
        String html = httpRequest.html();
        String[] table = StringDecoder.table;
        AbstractCollection<Element> elements = httpRequest.select(StringDecoder.decode(-589056242551924L, table));
        HashMap namesById = new HashMap();
        if (elements != null) {
            for (Element element : elements) {
                String attrValue = element.attr(StringDecoder.decode(-589275285884020L, table));
                Matcher matcher = idPattern.matcher(attrValue);
                if (matcher.find()) {
                    // A later element with the same ID replaces the earlier name.
                    namesById.put(matcher.group(1), element.text());
                }
            }
        }
        HashMap valuesByName = new HashMap();
        Matcher pairMatcher = pairPattern.matcher(html);
        while (pairMatcher.find()) {
            String id = pairMatcher.group(1);
            if (namesById.containsKey(id)) {
                // Keyed by name, so a repeated ID, or two IDs with one name, keeps only the last
                // value found.
                valuesByName.put(namesById.get(id), pairMatcher.group(2));
            }
        }
        ArrayList links = new ArrayList();
        // HashMap iteration order is unspecified, so the order of links does not follow the page.
        for (Map.Entry entry : (Set<Map.Entry>) valuesByName.entrySet()) {
            String name = (String) entry.getKey();
            String value = (String) entry.getValue();
            // Skips empty values and values that contain a certain marker substring.
            if (!StringUtils.isNotEmpty(value) || value.contains(StringDecoder.decode(-589137846930548L, table))) {
                continue;
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(-589202271439988L, table));
                sb.append(name);
                sb.append(StringDecoder.decode(-589236631178356L, table));
                // Each format has a single URL, a size argument of 0 and a null final argument.
                links.add(MediaUtils.createFormat(sb.toString(), StringDecoder.decode(-589258106014836L, table), httpRequest.location(), Collections.singletonList(value), 0L, null));
            }
        }
        videoInfo.setDownloadInfoList(links);
        return videoInfo;
    }
}
