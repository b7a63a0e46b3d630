/*
 * Builds the request header list for a format part. A fixed header goes first, then the part's own
 * headers, then each default header whose name the part does not already supply, so part values
 * win over defaults.
 */
package app.media3;

import app.model.FormatPart;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class HeaderBuilder {

    public static ArrayList mergeHeaders(FormatPart formatPart) {
        ArrayList arrayList = new ArrayList();
        String[] strArr = StringDecoder.table;
        ArrayList buildHeaders = RequestHelper.buildHeaders(null, StringDecoder.decode(-402285294718068L, strArr));
        arrayList.add(new Header(StringDecoder.decode(-402886590139508L, strArr), StringDecoder.decode(-402933834779764L, strArr)));
        // With no part headers the default list is returned as built, so the fixed header added
        // just above is not in the result.
        if (formatPart.getHeaders() == null) {
            return buildHeaders;
        }
        Iterator it = formatPart.getHeaders().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            arrayList.add(new Header((String) entry.getKey(), (String) entry.getValue()));
        }
        Iterator it2 = buildHeaders.iterator();
        while (it2.hasNext()) {
            Header header = (Header) it2.next();
            // Defaults are skipped by exact name lookup in the part's map.
            if (!formatPart.getHeaders().containsKey(header.name)) {
                arrayList.add(header);
            }
        }
        return arrayList;
    }
}
