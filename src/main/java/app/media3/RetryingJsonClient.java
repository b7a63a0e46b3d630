/*
 * Fetches a JSON array of items for a query and retries once after refreshing a token.
 * requestWithRetry builds a URL whose shape depends on mode, addAuthParams posts it with a token
 * header taken from the shared StreamExtractor's pendingUrl, and extractItems pulls the array out
 * of the body. A matching IO failure or an error array in the body sends control to retryOnError,
 * which fetches a new token and calls requestWithRetry again. The retrying flag lets this nest
 * only one level deep, and it is instance state, so calls on one instance share it.
 */
package app.media3;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public final class RetryingJsonClient {
    /**
     * pendingUrl on this extractor is read and overwritten here, so every holder of the same
     * extractor sees the refreshed token.
     */
    public final StreamExtractor config;
    /**
     * Selects both the URL layout in requestWithRetry and the response layout in extractItems: 0
     * is one layout, any other value is the other.
     */
    public final int mode;
    /**
     * Set while the nested attempt in retryOnError runs, so a second retryable error during that
     * attempt throws instead of looping.
     */
    public boolean retrying;

    public RetryingJsonClient(StreamExtractor streamExtractor, int i) {
        this.mode = i;
        this.config = streamExtractor;
        this.retrying = false;
    }

    /**
     * Reads an int field from the first element of a named array; any failure, such as bad JSON,
     * an empty array or a missing key, becomes an ExtractException whose message includes the raw
     * JSON.
     */
    public static int parseErrorCode(String json) throws app.jsbridge.ExtractException {
        String[] table = StringDecoder.table;
        try {
            return new JSONObject(json).getJSONArray(StringDecoder.decode(-546420102204532L, table)).getJSONObject(0).getInt(StringDecoder.decode(-546450166975604L, table));
        } catch (Exception e) {
            throw new app.jsbridge.ExtractException(app.text.MediaUtils.appendTwo(new StringBuilder(), StringDecoder.decode(-546471641812084L, table), json), e);
        }
    }

    /**
     * Builds two objects of fixed boolean flags, the first also holding the query, URL-encodes
     * each with UrlUtils.encodeComponent and joins them between decoded separators;
     * requestWithRetry puts a decoded prefix in front.
     */
    public static String buildRequestBody(String query) throws JSONException {
        JSONObject params = new JSONObject();
        String[] table = StringDecoder.table;
        params.put(StringDecoder.decode(-550100889177204L, table), query);
        params.put(StringDecoder.decode(-550156723752052L, table), true);
        params.put(StringDecoder.decode(-550255507999860L, table), false);
        params.put(StringDecoder.decode(-550341407345780L, table), true);
        params.put(StringDecoder.decode(-550423011724404L, table), true);
        params.put(StringDecoder.decode(-550483141266548L, table), false);
        params.put(StringDecoder.decode(-550586220481652L, table), true);
        params.put(StringDecoder.decode(-550753724206196L, table), false);
        params.put(StringDecoder.decode(-550848213486708L, table), false);
        params.put(StringDecoder.decode(-550955587669108L, table), true);
        params.put(StringDecoder.decode(-551075846753396L, table), true);
        params.put(StringDecoder.decode(-551191810870388L, table), true);
        params.put(StringDecoder.decode(-551256235379828L, table), true);
        JSONObject extras = new JSONObject();
        extras.put(StringDecoder.decode(-551299185052788L, table), false);
        extras.put(StringDecoder.decode(-551552588123252L, table), true);
        extras.put(StringDecoder.decode(-551659962305652L, table), true);
        extras.put(StringDecoder.decode(-551823171062900L, table), true);
        extras.put(StringDecoder.decode(-551982084852852L, table), false);
        extras.put(StringDecoder.decode(-552201128184948L, table), false);
        extras.put(StringDecoder.decode(-552381516811380L, table), true);
        extras.put(StringDecoder.decode(-552510365830260L, table), true);
        extras.put(StringDecoder.decode(-552630624914548L, table), false);
        extras.put(StringDecoder.decode(-552939862559860L, table), true);
        extras.put(StringDecoder.decode(-553115956218996L, table), true);
        extras.put(StringDecoder.decode(-553420898897012L, table), false);
        extras.put(StringDecoder.decode(-553545452948596L, table), true);
        return StringDecoder.decode(-553618467392628L, table) + UrlUtils.encodeComponent(params.toString()) + StringDecoder.decode(-553665712032884L, table) + UrlUtils.encodeComponent(extras.toString());
    }

    public final JSONArray extractItems(String json, String query) throws app.jsbridge.ExtractException, JSONException {
        switch (this.mode) {
            case 0:
                String[] table = StringDecoder.table;
                // Mode 0 walks a fixed object path to an array and takes the item list from its
                // first element; a missing key throws JSONException.
                JSONArray contents = new JSONObject(json).getJSONObject(StringDecoder.decode(-548855348661364L, table)).getJSONObject(StringDecoder.decode(-548876823497844L, table)).getJSONArray(StringDecoder.decode(-549052917156980L, table));
                int i = 0;
                JSONArray items = contents.getJSONObject(0).getJSONArray(StringDecoder.decode(-549108751731828L, table));
                // Items are matched by an id field equal to a decoded prefix plus the query, and
                // the first such item is used.
                String targetId = app.text.MediaUtils.appendTwo(new StringBuilder(), StringDecoder.decode(-549143111470196L, table), query);
                int index = 0;
                JSONObject match;
                while (true) {
                    if (index >= items.length()) {
                        match = null;
                        break;
                    }
                    match = items.getJSONObject(index);
                    if (targetId.equals(match.optString(StringDecoder.decode(-549173176241268L, table)))) {
                        break;
                    }
                    index++;
                }
                if (match != null) {
                    JSONObject payload = match.getJSONObject(StringDecoder.decode(-549207535979636L, table)).getJSONObject(StringDecoder.decode(-549241895718004L, table)).getJSONObject(StringDecoder.decode(-549293435325556L, table)).getJSONObject(StringDecoder.decode(-549353564867700L, table)).getJSONObject(StringDecoder.decode(-549383629638772L, table));
                    JSONArray entries = payload.getJSONObject(StringDecoder.decode(-549405104475252L, table)).getJSONArray(StringDecoder.decode(-549435169246324L, table));
                    JSONObject entryMap = new JSONObject();
                    // Flattens the entries array into one object keyed by each entry's string
                    // field; JSONObject.put overwrites, so with two entries under key "a" the
                    // second entry's object is kept.
                    while (i < entries.length()) {
                        JSONObject entry = entries.getJSONObject(i);
                        entryMap.put(entry.getString(StringDecoder.decode(-549499593755764L, table)), entry.getJSONObject(StringDecoder.decode(-549516773624948L, table)));
                        i++;
                    }
                    payload.put(StringDecoder.decode(-549542543428724L, table), entryMap);
                    // The rewritten payload is wrapped under a single key so that parseStreams
                    // receives the same nesting it gets for a full response.
                    return StreamExtractor.parseStreams(new JSONObject().put(StringDecoder.decode(-549606967938164L, table), payload));
                }
                // No item had the target id; the exception message carries that id.
                throw new app.jsbridge.ExtractException(app.text.MediaUtils.appendTwo(new StringBuilder(), StringDecoder.decode(-549628442774644L, table), targetId));
            default:
                // Any other mode tries three layouts in turn: a direct array path, a deeper path,
                // and finally parseStreams on the whole body, printing each failed lookup's stack
                // trace.
                String[] defaultTable = StringDecoder.table;
                JSONObject root = new JSONObject(json);
                try {
                    return root.getJSONObject(StringDecoder.decode(-555710116465780L, defaultTable)).getJSONArray(StringDecoder.decode(-555787425877108L, defaultTable));
                } catch (JSONException e) {
                    e.printStackTrace();
                    try {
                        return root.getJSONObject(StringDecoder.decode(-555813195680884L, defaultTable)).getJSONObject(StringDecoder.decode(-555873325223028L, defaultTable)).getJSONArray(StringDecoder.decode(-555950634634356L, defaultTable));
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                        return StreamExtractor.parseStreams(root);
                    }
                }
        }
    }

    public final JSONArray requestWithRetry(String query) throws app.jsbridge.ExtractException {
        String url;
        String[] table = StringDecoder.table;
        switch (this.mode) {
            case 0:
                try {
                    url = StringDecoder.decode(-549800241466484L, StringDecoder.table) + buildRequestBody(query);
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                    url = null;
                    break;
                }
            default:
                // The query is placed into a decoded format string without further encoding.
                url = String.format(StringDecoder.decode(-556040828947572L, table), query);
                break;
        }
        String response;
        try {
            response = addAuthParams(url);
        } catch (IOException e) {
            // Only failures whose message matches StreamExtractor.altPattern are treated as code
            // 403 and retried; every other failure is rethrown.
            if (!StreamExtractor.altPattern.matcher(e.getMessage()).find()) {
                throw e;
            }
            return retryOnError(403, query, null);
        }
        // A body that fails to parse is checked for an error array: if present, its code decides
        // the retry; if absent, the parse error is wrapped in an ExtractException.
        try {
            return extractItems(response, query);
        } catch (Exception e) {
            try {
                JSONArray errorList;
                try {
                    errorList = new JSONObject(response).optJSONArray(StringDecoder.decode(-548825283890292L, table));
                } catch (JSONException jsonError) {
                    errorList = null;
                }
                if (errorList != null) {
                    return retryOnError(parseErrorCode(response), query, response);
                }
                throw new app.jsbridge.ExtractException(StringDecoder.decode(-547167426514036L, table), e);
            } catch (IOException failure) {
                if (!StreamExtractor.altPattern.matcher(failure.getMessage()).find()) {
                    throw failure;
                }
                return retryOnError(403, query, null);
            }
        }
    }

    public final JSONArray retryOnError(int code, String query, String response) throws app.jsbridge.ExtractException {
        String[] table = StringDecoder.table;
        // Only codes 88, 200 and 403 are retried; e.g. a first 403 sets retrying, refreshes
        // pendingUrl and requests again, and a second 403 inside that attempt clears the flag and
        // throws. Any other code throws with the code and the raw response.
        if (code == 88 || code == 200 || code == 403) {
            if (this.retrying) {
                this.retrying = false;
                throw new app.jsbridge.ExtractException(StringDecoder.decode(-546905433508980L, table));
            }
            this.retrying = true;
            StreamExtractor streamExtractor = this.config;
            streamExtractor.pendingUrl = StreamExtractor.fetchStringFromService();
            // If this nested call throws, the line below is skipped and retrying stays true.
            JSONArray result = requestWithRetry(query);
            this.retrying = false;
            return result;
        }
        throw new app.jsbridge.ExtractException(app.text.MediaUtils.appendTwo(new StringBuilder().append(code), StringDecoder.decode(-547266210761844L, table), response));
    }

    /**
     * Despite only adding headers in name, this method performs the request: it adds two fixed
     * headers, one carrying the URL itself and a token header, then returns the POST response
     * body. The token is fetched only when pendingUrl is still null.
     */
    public final String addAuthParams(String url) throws app.jsbridge.ExtractException {
        String[] table = StringDecoder.table;
        ArrayList<Header> headers = RequestHelper.buildHeaders(url, StringDecoder.decode(-547545383636084L, table));
        headers.add(new Header(StringDecoder.decode(-548146679057524L, table), StringDecoder.decode(-548206808599668L, table)));
        headers.add(new Header(StringDecoder.decode(-548730794609780L, table), url));
        String name = StringDecoder.decode(-548765154348148L, table);
        StreamExtractor streamExtractor = this.config;
        if (streamExtractor.pendingUrl == null) {
            streamExtractor.pendingUrl = StreamExtractor.fetchStringFromService();
        }
        headers.add(new Header(name, streamExtractor.pendingUrl));
        return RequestHelper.postForBody(url, headers);
    }
}
