package xml;

import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;
import java.util.LinkedList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.response.ListingEntry;

/**
 * Reads a DASH manifest: one entry a Representation, with its mime type (its own or its
 * AdaptationSet's), its id and its BaseURL.
 */
public final class ListingParser {
    public static LinkedList<ListingEntry> parse(String manifest) throws IOException, XmlPullParserException {
        LinkedList<ListingEntry> entries = new LinkedList<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(manifest));
        String setType = null;
        String type = null;
        String id = null;
        String url = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                if ("AdaptationSet".equals(tag)) {
                    setType = parser.getAttributeValue(null, "mimeType");
                } else if ("Representation".equals(tag)) {
                    String own = parser.getAttributeValue(null, "mimeType");
                    type = own != null ? own : setType;
                    id = parser.getAttributeValue(null, "id");
                    url = null;
                } else if ("BaseURL".equals(tag) && id != null) {
                    url = parser.nextText().trim();
                }
            } else if (event == XmlPullParser.END_TAG && "Representation".equals(parser.getName())) {
                if (type != null && url != null) {
                    entries.add(new ListingEntry(type, id, url));
                }
                id = null;
            }
        }
        return entries;
    }
}
