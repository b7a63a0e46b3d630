/*
 * Collects media formats from a page whose player settings embed an XML document. handleFormats
 * fetches the page and cuts a JSON fragment from between two markers. It then reads a nested JSON
 * string as a second object, parses one of that object's fields as XML, and adds one format for
 * each matching element that has a media child.
 */
package app.media3;

import java.io.StringReader;
import java.util.Collections;
import java.util.LinkedList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import app.jsbridge.ExtractException;
import org.jsoup.parser.Parser;
import strings.StringDecoder;

public final class XmlFeedParser extends FormatHandler {
    @Override // app.media3.FormatHandler
    public final void handleFormats(String str, LinkedList linkedList) throws ExtractException {
        String[] MediaSizeConstant = StringDecoder.table;
        try {
            // The body is fetched with headers built for this URL, and HTML entities are unescaped
            // before the marker search, so the markers must be given in unescaped form.
            String htmlBody = Parser.unescapeEntities(RequestHelper.postForBody(str, RequestHelper.buildHeaders(str, StringDecoder.decode(-581660308868212L, MediaSizeConstant))), false);
            String embeddedJson = MediaUtils.extractBetween(htmlBody, StringDecoder.decode(-582300258995316L, MediaSizeConstant), StringDecoder.decode(-582407633177716L, MediaSizeConstant));
            // A page without the markers yields no formats and no error.
            if (embeddedJson != null) {
                // The field read here is itself a JSON string, so it is parsed a second time to
                // get the player settings.
                JSONObject playerConfig = new JSONObject(new JSONObject(MediaUtils.unescape(embeddedJson)).getJSONObject(StringDecoder.decode(-582463467752564L, MediaSizeConstant)).getString(StringDecoder.decode(-582506417425524L, MediaSizeConstant)));
                InputSource xmlInputSource = new InputSource();
                xmlInputSource.setCharacterStream(new StringReader(playerConfig.getString(StringDecoder.decode(-582545072131188L, MediaSizeConstant))));
                DocumentBuilder documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                // the XML comes from a remote page, so external entities resolve to nothing
                documentBuilder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
                NodeList imageElements = documentBuilder.parse(xmlInputSource).getElementsByTagName(StringDecoder.decode(-582618086575220L, MediaSizeConstant));
                // Each element's value for a fixed attribute, plus a fixed suffix, names the
                // format. Elements with no media child are skipped, and only the first such child
                // in document order gives the URL.
                for (int i = 0; i < imageElements.getLength(); i++) {
                    Element imageNode = (Element) imageElements.item(i);
                    String mediaName = imageNode.getAttribute(StringDecoder.decode(-582682511084660L, MediaSizeConstant)) + StringDecoder.decode(-582712575855732L, MediaSizeConstant);
                    NodeList mediaNodes = imageNode.getElementsByTagName(StringDecoder.decode(-582725460757620L, MediaSizeConstant));
                    if (mediaNodes.getLength() != 0) {
                        String mediaIdTag = StringDecoder.decode(-582759820495988L, MediaSizeConstant);
                        String mediaUrl = mediaNodes.item(0).getTextContent();
                        String thumbnailUrl = StringDecoder.decode(-582777000365172L, MediaSizeConstant);
                        linkedList.add(MediaUtils.createFormat(mediaName, mediaIdTag, str, Collections.singletonList(mediaUrl), 0L, thumbnailUrl));
                    }
                }
            }
        } catch (Exception e) {
            // Every failure, including missing JSON fields and XML errors, becomes an
            // ExtractException whose message holds the page URL and the original exception's text.
            // The original is not attached as a cause.
            throw new ExtractException(StringDecoder.decode(-583416950492276L, MediaSizeConstant) + str + StringDecoder.decode(-583550094478452L, MediaSizeConstant) + e);
        }
    }
}
