/*
 * Extracts a title, a thumbnail and download formats from an HTML page. It reads the title and the
 * first non-empty of two meta values. It maps link texts to URLs and requests the page behind one
 * required link. From that page it takes a second URL, which is fetched with postForBody. An
 * escaped JSON block in that reply holds a JSON string, which holds the XML text. Each matching
 * XML element with a URL child becomes one download entry, sized through sendAndGetLength.
 */
package app.media3;

import static strings.StringDecoder.decode;
import static strings.StringDecoder.table;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import ai.AppConfig;
import org.jsoup.nodes.Document;
import app.jsbridge.ExtractException;
import app.model.VideoInfo;
import app.resolver.HttpResponse;
import org.jsoup.Jsoup;

public final class XmlParser extends HttpExtractor {

    public static final String[] fallbackHosts = {
            decode(-573053194407028L, table),
            decode(-573134798785652L, table)
    };

    @Override
    public final VideoInfo extract(Document request, Map config) throws IOException, JSONException {
        VideoInfo result = new VideoInfo();
        String title = MediaUtils.selectText(request, decode(-569441126911092L, table));

        // An empty title aborts extraction before any network request.
        if (!StringUtils.isNotEmpty(title)) {
            throw new ExtractException(decode(-570197041155188L, table));
        }

        result.setTitle(title);

        // The first meta value is preferred, and the second is used only when the first is empty.
        // No thumbnail is set when both are empty.
        String meta = MediaUtils.attrValue(request.select(decode(-569694529981556L, table)).first(), decode(-569917868280948L, table));
        String meta2 = MediaUtils.attrValue(request.select(decode(-569935048150132L, table)).first(), decode(-570158386449524L, table));
        if (StringUtils.isNotEmpty(meta) || StringUtils.isNotEmpty(meta2)) {
            result.setThumbnail(StringUtils.isNotEmpty(meta) ? meta : meta2);
        }

        HashMap launcherMap = new HashMap();
        // Each element's trimmed, lower-cased text becomes a key mapped to a fixed prefix plus one
        // of its attributes. Duplicate texts keep the last element's URL. Locale.ENGLISH keeps
        // lower-casing independent of the device locale.
        for (Object obj : (Iterable) request.select(decode(-568990155345012L, table))) {
            org.jsoup.nodes.Element element = (org.jsoup.nodes.Element) obj;
            String key = element.text().trim().toLowerCase(Locale.ENGLISH);
            String value = decode(-569196313775220L, table) + element.attr(decode(-569398177238132L, table));
            launcherMap.put(key, value);
        }

        // The required key must be present, otherwise extraction fails. The lookup below relies on
        // this check.
        if (launcherMap.isEmpty() || !launcherMap.containsKey(decode(-572915755453556L, table))) {
            throw new ExtractException(decode(-572928640355444L, table));
        }

        String launcherUrl = (String) launcherMap.get(decode(-573040309505140L, table));
        String pageUrl = request.location();
        LinkedList downloadList = new LinkedList();
        // The page URL is sent as the referer here, while the later POST uses the launcher URL as
        // its referer.
        ArrayList headers = RequestHelper.buildHeaders(pageUrl, decode(-570927185595508L, table));

        StreamOptions requestOptions = RequestHelper.newRequest(launcherUrl);
        requestOptions.type = decode(-422553245387892L, table);
        requestOptions.body = null;
        requestOptions.headers.addAll(headers);

        HttpResponse response = ((HttpClient) AppConfig.instance.client).execute(requestOptions);
        // An empty base URI means attribute values are read exactly as written in the HTML.
        org.jsoup.nodes.Element parsed = Jsoup.parse((String) response.body, "");

        String payloadUrl = MediaUtils.attrValue(parsed.select(decode(-571567135722612L, table)).first(), decode(-571597200493684L, table));
        String responseBody = RequestHelper.postForBody(payloadUrl, RequestHelper.buildHeaders(launcherUrl, decode(-571614380362868L, table)));

        org.jsoup.nodes.Element body = Jsoup.parse(responseBody, "");
        // The JSON sits between two markers in the reply's HTML and is unescaped before parsing. A
        // missing key below throws JSONException out of extract.
        String json = MediaUtils.extractBetween(body.html(), decode(-572254330489972L, table), decode(-572361704672372L, table));
        json = MediaUtils.unescape(json);

        JSONObject jsonObj = new JSONObject(json);
        JSONObject jsonData = jsonObj.getJSONObject(decode(-572417539247220L, table));
        // This value is itself a JSON string, parsed again to reach the XML text.
        String xmlPayload = jsonData.getString(decode(-572460488920180L, table));

        JSONObject xml = new JSONObject(xmlPayload);
        InputSource source = new InputSource();
        String xmlContent = xml.getString(decode(-572499143625844L, table));
        source.setCharacterStream(new StringReader(xmlContent));

        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // Disabling external general and parameter entities stops entity references in the
                // payload from pulling in outside content.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
                // not every parser supports these features
            }
            NodeList nodes = factory.newDocumentBuilder()
                    .parse(source)
                    .getElementsByTagName(decode(-572572158069876L, table));

            for (int i = 0; i < nodes.getLength(); i++) {
                Element element = (Element) nodes.item(i);

                // The quality label is one attribute followed by a fixed suffix.
                String qualityLabel = element.getAttribute(decode(-572636582579316L, table)) + decode(-572666647350388L, table);
                String type = element.getAttribute(decode(-572679532252276L, table));

                // A missing type gets a default. Otherwise the trimmed value is split, and the
                // second piece is kept only when there are exactly two pieces. A value that splits
                // into three pieces stays whole.
                if (StringUtils.isEmpty(type)) {
                    type = decode(-572718186957940L, table);
                } else {
                    String[] parts = type.trim().split(decode(-572735366827124L, table));
                    if (parts.length == 2) {
                        type = parts[1];
                    }
                }

                NodeList urlNodes = element.getElementsByTagName(decode(-572743956761716L, table));
                // Elements without a URL child are skipped, and only the first URL child is used.
                if (urlNodes.getLength() != 0) {
                    String videoUrl = urlNodes.item(0).getTextContent();
                    System.out.println(videoUrl);

                    // A failed size probe leaves the size at 0, so one unreachable URL does not
                    // drop its format.
                    long size = 0L;
                    try {
                        size = RequestHelper.sendAndGetLength(videoUrl, true, RequestHelper.buildHeaders(pageUrl, decode(-570287235468404L, table)));
                    } catch (IOException ignored) {
                    }

                    downloadList.add(HttpClient2.createFormat(qualityLabel, type, launcherUrl, videoUrl, size));
                }
            }
        } catch (ParserConfigurationException e) {
            // Parser setup errors and malformed XML are rethrown as ExtractException with distinct
            // messages, keeping the cause.
            throw new ExtractException(decode(-572778316500084L, table), e);
        } catch (SAXException e) {
            throw new ExtractException(decode(-572847035976820L, table), e);
        }

        result.setDownloadInfoList(downloadList);
        return result;
    }

    public XmlParser(String name, String[] args) {
        super(name, args);
    }
}
