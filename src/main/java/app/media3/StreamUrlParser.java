/*
 * Turns a media page URL into format entries appended to the caller's list, fetching pages and
 * JSON through a SourceResolver2. The constructor fixes kind and the regex set once: kind 1 gets
 * one pattern and every other kind two, and matchPage uses these patterns to pull a value out of
 * the page. In handleFormats, kind 0 picks one of several routes by markers in the URL, while
 * every other kind builds a JSON endpoint URL and reads a single field through parseJsonEntry.
 * Failures mostly surface as ExtractException, though some runtime exceptions from string handling
 * pass through.
 */
package app.media3;

import java.util.LinkedList;
import java.util.regex.Pattern;

import org.jsoup.nodes.Element;
import app.jsbridge.ExtractException;
import app.text.MediaUtils;
import org.jsoup.Jsoup;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import strings.StringDecoder;

public final class StreamUrlParser extends FormatHandler {
    public final int kind;
    public final SourceResolver2 fetcher;
    /**
     * Passed to fetcher.matchPage along with the URL to extract the value that each route builds
     * on.
     */
    public final Pattern[] patterns;

    public StreamUrlParser(SourceResolver2 f, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                fetcher = f;
                patterns = new Pattern[]
                    { Pattern.compile(StringDecoder.decode(-584018245913716L, StringDecoder.table)) };
                break;
            default:
                fetcher = f;
                String[] tbl = StringDecoder.table;
                patterns = new Pattern[]
                        {
                            Pattern.compile(StringDecoder.decode(-576965909613684L, tbl)),
                            Pattern.compile(StringDecoder.decode(-577099053599860L, tbl))
                        };
                break;
        }
    }

    /**
     * Adds entries to results without clearing it, so a failure part-way can leave earlier entries
     * in place.
     */
    @Override
    public final void handleFormats(String url, LinkedList results) throws ExtractException, JSONException {
        switch (this.kind) {
        case 0: {
            String[] t = StringDecoder.table;
            // A URL with this marker is used directly, and the value is the authority after its
            // first separator. When the separator is absent, indexOf gives -1, so substring(0)
            // keeps the whole authority.
            if (url.contains(StringDecoder.decode(-577919392353396L, t))) {
                String auth = UrlUtils.extractAuthority(url);
                results.add(HttpClient2.createFormat(
                    StringDecoder.decode(-577966636993652L, t),
                    StringDecoder.decode(-577988111830132L, t),
                    url,
                    auth.substring(auth.indexOf(StringDecoder.decode(-578005291699316L, t)) + 1),
                    0L
                ));
            } else {
                String pageKey = StringDecoder.decode(-578013881633908L, t);
                // The matched value feeds every remaining route, either appended to a request URL
                // or used as a URL of its own.
                String body = fetcher.matchPage(pageKey, url, this.patterns);

                if (url.contains(StringDecoder.decode(-578116960849012L, t))) {
                    String resp = fetcher.fetchPage(StringDecoder.decode(-578159910521972L, t) + body);
                    JSONObject json;
                    try {
                        // Unparseable JSON is reported as ExtractException with the parse error as
                        // its cause.
                        json = new JSONObject(resp);
                    } catch (JSONException e) {
                        throw new ExtractException(StringDecoder.decode(-577288032160884L, t), e);
                    }
                    try {
                        results.add(HttpClient2.createFormat(
                            StringDecoder.decode(-577232197586036L, t),
                            StringDecoder.decode(-577249377455220L, t),
                            null,
                            json.getString(StringDecoder.decode(-577266557324404L, t)),
                            0L
                        ));
                    } catch (JSONException e) {
                        // a missing field leaves the list unchanged
                    }
                } else if (url.contains(StringDecoder.decode(-578262989737076L, t))) {
                    String url3 = MediaUtils.appendTwo(new StringBuilder(), StringDecoder.decode(-578344594115700L, t), body);
                    String aboutResp = fetcher.fetchPage(url3);
                    // A JSONException here is not caught and leaves the method as declared, unlike
                    // the field lookups below.
                    JSONObject aboutJson = new JSONObject(aboutResp);
                    try {
                        JSONArray formatArray = aboutJson.getJSONArray(StringDecoder.decode(-579791998094452L, t));
                        for (int i = 0; i < formatArray.length(); i++) {
                            String baseUrlVal = formatArray.getJSONObject(i).getString(StringDecoder.decode(-579826357832820L, t));
                            String titleVal = formatArray.getJSONObject(i).getString(StringDecoder.decode(-579847832669300L, t));
                            String resolved = RequestHelper.resolveRedirect(baseUrlVal);
                            // Only elements whose redirect resolves to a different URL are added,
                            // with the element's second field passed first.
                            if (!resolved.equals(baseUrlVal)) {
                                results.add(HttpClient2.createFormat(titleVal, StringDecoder.decode(-579873602473076L, t), url3, resolved, 0L));
                            }
                        }
                        // A missing array, or a missing field in any element, jumps to the
                        // fallback below, and entries already added stay in results.
                        results.add(HttpClient2.createFormat(
                            StringDecoder.decode(-579890782342260L, t),
                            StringDecoder.decode(-579925142080628L, t),
                            url3,
                            aboutJson.getString(StringDecoder.decode(-579942321949812L, t)),
                            0L
                        ));
                    } catch (JSONException ex) {
                        // only fails when the fallback field is missing too
                        try {
                            // The fallback reads a second field name under the same two decoded
                            // labels.
                            results.add(HttpClient2.createFormat(
                                StringDecoder.decode(-579890782342260L, t),
                                StringDecoder.decode(-579925142080628L, t),
                                url3,
                                aboutJson.getString(StringDecoder.decode(-579036083850356L, t)),
                                0L
                            ));
                        } catch (JSONException innerEx) {
                            throw new ExtractException(MediaUtils.appendTwo(new StringBuilder(),
                                    StringDecoder.decode(-579061853654132L, t), aboutResp), innerEx);
                        }
                    }
                } else {
                    // Any other URL must carry this marker, or it is rejected with the URL in the
                    // message.
                    if (!url.contains(StringDecoder.decode(-578447673330804L, t))) {
                        throw new ExtractException(StringDecoder.decode(-578490623003764L, t).concat(url));
                    }
                    if (!body.isEmpty() && body.contains(StringDecoder.decode(-579336731561076L, t))) {
                        // The fetched text is normalised by one replacement, then cut to the part
                        // after the first separator and before the next two. If the first
                        // separator is missing, index 1 does not exist and
                        // ArrayIndexOutOfBoundsException escapes.
                        String parts = fetcher.fetchPage(body)
                                .replace(StringDecoder.decode(-577369636539508L, t), StringDecoder.decode(-577442650983540L, t))
                                .split(StringDecoder.decode(-577511370460276L, t))[1]
                                .split(StringDecoder.decode(-577580089937012L, t))[0]
                                .split(StringDecoder.decode(-577588679871604L, t))[0];
                        // An empty cut means nothing usable was found, and it is reported with the
                        // page URL.
                        if (parts.isEmpty()) {
                            throw new RuntimeException(StringDecoder.decode(-577704643988596L, t).concat(body));
                        }
                        results.add(HttpClient2.createFormat(
                            StringDecoder.decode(-577597269806196L, t),
                            StringDecoder.decode(-577614449675380L, t),
                            url,
                            StringDecoder.decode(-577631629544564L, t).concat(parts),
                            0L
                        ));
                    } else {
                        String title = StringDecoder.decode(-579542889991284L, t);
                        String label = StringDecoder.decode(-579560069860468L, t);
                        // Otherwise the matched URL is posted with headers built by the fetcher
                        // and the HTML is parsed with an empty base URI. An attribute is then
                        // pulled from the combined text of the selected elements.
                        Element root = Jsoup.parse(
                                RequestHelper.postForBody(body, fetcher.buildHeaders(StringDecoder.decode(-579577249729652L, t))), "");
                        String selector = StringDecoder.decode(-579676033977460L, t);
                        String attrName = StringDecoder.decode(-579770523257972L, t);
                        results.add(HttpClient2.createFormat(
                            title,
                            label,
                            body,
                            HttpClient2.extractAttr(root.select(selector).text(), attrName),
                            0L
                        ));
                    }
                }
            }
            return;
        }
        default: {
            String[] t = StringDecoder.table;
            int idx = url.indexOf(StringDecoder.decode(-584168569769076L, t));
            // idx <= 0 rejects both a missing marker (-1) and a marker at the very start, which
            // would leave nothing before it.
            if (idx <= 0) {
                throw new ExtractException(StringDecoder.decode(-584434857741428L, t).concat(url));
            }
            // Everything after the marker is kept: with the marker at index 5, path starts at
            // index 6.
            String path = url.substring(idx + 1);
            StringBuilder sb = new StringBuilder().append(StringDecoder.decode(-584177159703668L, t));
            String pageKey = StringDecoder.decode(-584275943951476L, t);
            // The endpoint is a fixed prefix, the matched value and that path, joined in that
            // order.
            String finalUrl = MediaUtils.appendTwo(sb, this.fetcher.matchPage(pageKey, url, this.patterns), path);
            // ExtractException passes through unchanged; any other failure is wrapped with the
            // page URL, the endpoint and the cause's message.
            try {
                parseJsonEntry(finalUrl, results);
            } catch (ExtractException ee) {
                throw ee;
            } catch (Exception e) {
                throw new ExtractException(StringDecoder.decode(-584336073493620L, t) + url
                        + StringDecoder.decode(-584409087937652L, t) + finalUrl
                        + StringDecoder.decode(-584421972839540L, t) + e.getMessage(), e);
            }
            return;
        }
        }
    }

    /**
     * Fetches url and adds one entry built from a single string field of the JSON reply, with null
     * as the third argument. Unparseable JSON or a missing field becomes an ExtractException
     * carrying the URL and the full response.
     */
    public void parseJsonEntry(String url, LinkedList results) throws ExtractException {
        String[] tbl = StringDecoder.table;
        String resp = this.fetcher.fetchPage(url);
        try {
            results.add(HttpClient2.createFormat(
                StringDecoder.decode(-584512167152756L, tbl),
                StringDecoder.decode(-584529347021940L, tbl),
                null,
                new JSONObject(resp).getString(StringDecoder.decode(-584546526891124L, tbl)),
                0L
            ));
        } catch (JSONException je) {
            throw new ExtractException(MediaUtils.appendTwo(
                    new StringBuilder().append(StringDecoder.decode(-584568001727604L, tbl)).append(url),
                    StringDecoder.decode(-584653901073524L, tbl), resp), je);
        }
    }

}
