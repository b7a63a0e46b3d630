/*
 * Turns a page url into a VideoInfo whose streams come from an MPD manifest embedded in the page's
 * data. parseMedia takes an id from the url, builds a request url from it and posts to it. It then
 * unescapes the HTML and cuts out a JSON text between two markers; a nested JSON string inside
 * that object holds the player data with the manifest and the video details. Each manifest element
 * that has a child url element becomes a MediaFile, and title, duration and author come from the
 * details. Any error, checked or not, leaves through sneakyThrow unwrapped.
 */
package app.media3;

import java.io.StringReader;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import app.core.AppHelper;
import org.jsoup.parser.Parser;
import app.jsbridge.ExtractException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import app.service.ServiceType;
import app.media4.AdResponse;
import app.media4.MediaFile;
import app.media4.VideoInfo;
import strings.StringDecoder;
import app.text.MediaUtils;

public final class PageStreamExtractor extends BaseExtractor {
    public static final Pattern streamPattern = Pattern.compile(
            StringDecoder.decode(-576811290791028L, StringDecoder.table));

    /**
     * Passes the service type and two string arrays to BaseExtractor, which defines what the
     * arrays mean.
     */
    public PageStreamExtractor() {
        super(ServiceType.PAGE,
                new String[]{StringDecoder.decode(-574427583941748L, StringDecoder.table)},
                new String[]{StringDecoder.decode(-574496303418484L, StringDecoder.table),
                        StringDecoder.decode(-574543548058740L, StringDecoder.table)});
    }

    @Override
    public final AdResponse parseMedia(AppHelper params, ResultCallback secondary) {
        try {
            AdResponse response = new AdResponse();
            VideoInfo video = new VideoInfo();

            // params.ref must hold a String, or the cast throws ClassCastException.
            String pageUrl = (String) params.ref;
            Matcher matcher = streamPattern.matcher(pageUrl);
            if (!matcher.find()) {
                // Without an id there is nothing to fetch, so extraction stops here.
                throw new ExtractException(StringDecoder.decode(-574745411521652L, StringDecoder.table));
            }
            String manifestId = matcher.group(1);
            // baseUrl is a fixed prefix plus the id, and it is reused below as the second argument
            // of MediaFile.fromUrl.
            String baseUrl = MediaUtils.appendTwo(new StringBuilder(),
                    StringDecoder.decode(-574633742371956L, StringDecoder.table), manifestId);

            String playerHtml = RequestHelper.postForBody(baseUrl,
                    RequestHelper.buildHeaders(baseUrl, StringDecoder.decode(-574831310867572L, StringDecoder.table)));
            // Entities are unescaped first, because the markers and the JSON are searched for in
            // the unescaped text; decodeEscapes then converts escape sequences in the extracted
            // slice.
            String playerPageHtml = Parser.unescapeEntities(playerHtml, false);
            String jsonString = HttpClient2.decodeEscapes(
                    HttpClient2.substringBetween(playerPageHtml,
                            StringDecoder.decode(-575471260994676L, StringDecoder.table),
                            StringDecoder.decode(-575578635177076L, StringDecoder.table)));
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject player = jsonObject.getJSONObject(StringDecoder.decode(-575634469751924L, StringDecoder.table));
            String playerDataString = player.getString(StringDecoder.decode(-575677419424884L, StringDecoder.table));
            // The player field holds JSON as a string, so it is parsed a second time to reach
            // playerData.
            JSONObject playerData = new JSONObject(playerDataString);

            String mpdString = playerData.getString(StringDecoder.decode(-575892167789684L, StringDecoder.table));
            InputSource mediaMpdSource = new InputSource();
            mediaMpdSource.setCharacterStream(new StringReader(mpdString));
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Refuse document type declarations so no external entities are resolved
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
                // the platform parser does not support this feature
            }
            // Leaving entity references unexpanded still applies when the doctype feature above is
            // unsupported and was skipped.
            factory.setExpandEntityReferences(false);
            DocumentBuilder documentBuilder = factory.newDocumentBuilder();
            Document document = documentBuilder.parse(mediaMpdSource);

            LinkedList<MediaFile> videoList = new LinkedList<>();
            NodeList nodeList = document.getElementsByTagName(StringDecoder.decode(-575965182233716L, StringDecoder.table));
            // Each element of the selected tag gives at most one stream.
            for (int i = 0; i < nodeList.getLength(); i++) {
                Element e = (Element) nodeList.item(i);
                // The MIME type is an attribute with a fixed suffix appended; the same value is
                // also stored in path below.
                String mimeType = e.getAttribute(StringDecoder.decode(-576029606743156L, StringDecoder.table)) + StringDecoder.decode(-576059671514228L, StringDecoder.table);
                String name = e.getAttribute(StringDecoder.decode(-576072556416116L, StringDecoder.table));
                // An empty or missing attribute falls back to a fixed name. Otherwise the trimmed
                // value is split, and only a split into exactly two parts replaces the name with
                // the second part.
                if (!StringUtils.isNotEmpty(name)) {
                    name = StringDecoder.decode(-576111211121780L, StringDecoder.table);
                } else {
                    String[] codecArray = name.trim().split(StringDecoder.decode(-576128390990964L, StringDecoder.table));
                    if (codecArray.length == 2) {
                        name = codecArray[1];
                    }
                }
                NodeList childNodes = e.getElementsByTagName(StringDecoder.decode(-576136980925556L, StringDecoder.table));
                // Elements without the child url element are skipped, and only the first such
                // child is used.
                if (childNodes.getLength() != 0) {
                    String baseURL = childNodes.item(0).getTextContent();
                    MediaFile videoStream = MediaFile.fromUrl(baseURL, baseUrl, mimeType);
                    videoStream.headers.put(StringDecoder.decode(-599432883539060L, StringDecoder.table),
                            Collections.singletonList(StringDecoder.decode(-576171340663924L, StringDecoder.table)));
                    videoStream.fileName = name;
                    // Size is set to 0 rather than read from the manifest.
                    videoStream.contentLength = (long) 0;
                    videoStream.path = mimeType;
                    videoList.add(videoStream);
                }
            }
            video.setStreams(videoList);

            JSONObject videoDetails = playerData.getJSONObject(StringDecoder.decode(-575716074130548L, StringDecoder.table));

            {
                // getString and getInt throw JSONException for missing keys, which ends the whole
                // extraction even though the streams are already set.
                video.title = videoDetails.getString(StringDecoder.decode(-575741843934324L, StringDecoder.table));
                video.duration = videoDetails.getInt(StringDecoder.decode(-575767613738100L, StringDecoder.table));
                String paramString = videoDetails.getString(StringDecoder.decode(-575806268443764L, StringDecoder.table));
                // The author comes from the first piece that starts with a fixed prefix; it is
                // URL-decoded and its first four characters are dropped. If no piece matches,
                // author stays unset.
                for (String second : paramString.split(StringDecoder.decode(-575836333214836L, StringDecoder.table))) {
                    if (second.startsWith(StringDecoder.decode(-575844923149428L, StringDecoder.table))) {
                        video.author = URLDecoder.decode(second, StringDecoder.decode(-575866397985908L, StringDecoder.table)).substring(4);
                        break;
                    }
                }
            }

            response.extras = video;
            return response;
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword is there only so this branch ends, and
            // the original Throwable escapes unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable is rethrown as is.
        throw (T) thrown;
    }
}
