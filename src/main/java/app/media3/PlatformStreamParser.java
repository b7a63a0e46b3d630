/*
 * Builds a VideoInfo from an already fetched jsoup Document, using the parsing recipe chosen by
 * the type given at construction. Types 0 and 1 read their fields and one download straight from
 * selectors. Type 2 first looks for a JSON object inside script elements and otherwise collects
 * media elements from the page. Any other type reads a JSON url array from a selected element
 * after PageMetadata.fill. For type 2, parseFormatList and addJsonFormat turn JSON entries into
 * formats, making a second request when only a playlist entry exists.
 */
package app.media3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Document;
import app.jsbridge.ExtractException;
import app.jsbridge.LogLevel;
import app.model.VideoInfo;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.select.Elements;
import strings.StringDecoder;

public final class PlatformStreamParser extends HttpExtractor {
    /**
     * Selects the branch in extract: 0, 1 or 2, with every other value taking the default branch.
     */
    public final int type;

    public PlatformStreamParser(String id, String[] testParams, int type) {
        super(id, testParams);

        this.type = type;
    }

    @Override
    public final VideoInfo extract(Document request, Map args) {
        try {
            switch (this.type) {
                case 0: {
                    VideoInfo details = new VideoInfo();
                    String[] table = StringDecoder.table;
                    details.setTitle(HttpClient2.extractTitle(request, StringDecoder.decode(-439106049346676L, table)));
                    details.setThumbnail(MediaUtils.attrValue(request.select(StringDecoder.decode(-439187653725300L, table)).first(), StringDecoder.decode(-439264963136628L, table)));
                    // The selected text is parsed as an integer and divided by 1000, so 125000
                    // becomes 125. Integer division drops the remainder, and non-numeric text
                    // throws NumberFormatException.
                    details.setDuration(Integer.valueOf(request.select(StringDecoder.decode(-439333682613364L, table)).text()).intValue() / 1000);
                    // Exactly one download is made from the selected text and the page location.
                    details.setDownloadInfoList(Collections.singletonList(HttpClient2.createFormat(request.select(StringDecoder.decode(-439393812155508L, table)).text(), request.location())));
                    return details;
                }
                case 1: {
                    VideoInfo details = new VideoInfo();
                    String[] table = StringDecoder.table;
                    // One fixed substring of the title is replaced with another before the title
                    // is stored.
                    details.setTitle(HttpClient2.extractTitle(request, StringDecoder.decode(-540729270537332L, table)).replace(StringDecoder.decode(-540772220210292L, table), StringDecoder.decode(-540793695046772L, table)));
                    details.setDownloadInfoList(Collections.singletonList(HttpClient2.createFormat(HttpClient2.attrValueOrDefault(request.select(StringDecoder.decode(-540797990014068L, table)).first(), StringDecoder.decode(-540909659163764L, table)), request.location())));
                    return details;
                }
                case 2: {
                    VideoInfo details = new VideoInfo();
                    String[] table = StringDecoder.table;
                    details.setTitle(HttpClient2.extractTitleFrom(request, StringDecoder.decode(-544079345028212L, table), StringDecoder.decode(-544182424243316L, table)));
                    String pageUrl = request.location();
                    // jsonText stays null unless a script contains the start marker, and the first
                    // such script wins.
                    String jsonText = null;
                    for (Element element : request.select(StringDecoder.decode(-545174561688692L, table))) {
                        String html = element.html();
                        int indexOf = html.indexOf(StringDecoder.decode(-544216783981684L, table));
                        if (indexOf >= 0) {
                            // From the marker on, the text is cut at the first end marker, then at
                            // the last occurrence of a second marker, and wrapped in a fixed
                            // prefix and suffix to form parseable JSON. If the end marker is
                            // absent, indexOf returns -1 and substring throws
                            // StringIndexOutOfBoundsException.
                            String substring = html.substring(indexOf);
                            StringBuilder headBuilder = new StringBuilder();
                            headBuilder.append(substring.substring(0, substring.indexOf(StringDecoder.decode(-544259733654644L, table))));
                            String head = headBuilder.toString();
                            StringBuilder jsonBuilder = new StringBuilder();
                            jsonBuilder.append(StringDecoder.decode(-544306978294900L, table));
                            jsonBuilder.append(head.substring(0, head.lastIndexOf(StringDecoder.decode(-544298388360308L, table))));
                            jsonBuilder.append(StringDecoder.decode(-544315568229492L, table));
                            jsonText = jsonBuilder.toString();
                        }
                        if (jsonText != null) {
                            break;
                        }
                    }
                    if (jsonText != null) {
                        JSONObject data = null;
                        // Each field is read in its own try block, so a missing key only skips
                        // that field and the rest are still filled.
                        try {
                            data = new JSONObject(jsonText).getJSONObject(StringDecoder.decode(-544491661888628L, table));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            details.setThumbnail(UrlUtils.normalizeUrl(data.getString(StringDecoder.decode(-545397899988084L, table)).replaceAll(StringDecoder.decode(-545427964759156L, table), StringDecoder.decode(-545440849661044L, table))));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            // The duration arrives as a string; non-numeric text throws
                            // NumberFormatException, which these catch blocks do not handle.
                            details.setDuration(Integer.parseInt(data.getString(StringDecoder.decode(-545445144628340L, table))));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            parseFormatList(details, data, pageUrl);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Results from the JSON path are marked to expire after 600 seconds.
                        details.setExpires((int) TimeUnit.MINUTES.toSeconds(10L));
                        return details;
                    }
                    // Fallback when no script held the JSON: media elements are read directly from
                    // the page.
                    Elements elements = request.select(StringDecoder.decode(-544684935416948L, table));
                    if (elements.isEmpty()) {
                        // When nothing matches, a second selector picks the error. If it matches,
                        // code 12 with one message is used; otherwise code 6 with another. The
                        // page location and full HTML are attached to the ErrorResponse.
                        boolean empty = request.select(StringDecoder.decode(-543980560780404L, table)).isEmpty();
                        HashMap<String, String> errorInfo = new HashMap<>();
                        errorInfo.put(StringDecoder.decode(-545204626459764L, table), request.location());
                        errorInfo.put(StringDecoder.decode(-545221806328948L, table), request.html());
                        throw new ExtractException(StringDecoder.decode(!empty ? -545243281165428L : -545320590576756L, table), new ErrorResponse(errorInfo), !empty ? 12 : 6);
                    }
                    ArrayList files = new ArrayList();
                    for (int i = 0; i < elements.size(); i++) {
                        // One attribute gives the url that is passed along and also the file
                        // extension; another attribute becomes createFormat's first argument, and
                        // size is 0.
                        String attr = elements.get(i).attr(StringDecoder.decode(-544848144174196L, table));
                        files.add(HttpClient2.createFormat(elements.get(i).attr(StringDecoder.decode(-544865324043380L, table)), RequestHelper.extractExtension(attr), request.location(), attr, 0L));
                    }
                    details.setDownloadInfoList(files);
                    // This title replaces the one set at the start of the branch.
                    details.setTitle(MediaUtils.attrValue(request.select(StringDecoder.decode(-544899683781748L, table)).first(), StringDecoder.decode(-545002762996852L, table)));
                    details.setThumbnail(MediaUtils.attrValue(request.select(StringDecoder.decode(-545037122735220L, table)).first(), StringDecoder.decode(-545140201950324L, table)));
                    return details;
                }
                default: {
                    VideoInfo details = new VideoInfo();
                    // PageMetadata.fill runs before the download list is built below.
                    PageMetadata.fill(details, request);
                    String[] table = StringDecoder.table;
                    Element node = request.select(StringDecoder.decode(-545904706129012L, table)).first();
                    if (node != null) {
                        try {
                            JSONArray urls = new JSONObject(node.html()).getJSONArray(StringDecoder.decode(-546007785344116L, table));
                            ArrayList downloads = new ArrayList();
                            for (int i = 0; i < urls.length(); i++) {
                                downloads.add(HttpClient2.createFormat(urls.getString(i), request.location()));
                            }
                            details.setDownloadInfoList(downloads);
                            Collection collection = details.getDownloadInfoList();
                            // An empty url array yields an empty list, which is reported as
                            // ExtractException instead of being returned.
                            if (collection == null || collection.isEmpty()) {
                                throw new ExtractException(StringDecoder.decode(-546042145082484L, table));
                            }
                            return details;
                        } catch (JSONException e) {
                            // Malformed JSON or a missing array key becomes an ExtractException
                            // that carries the cause.
                            throw new ExtractException(StringDecoder.decode(-546140929330292L, table), e);
                        }
                    } else {
                        // Without this element there is no source of urls, so the error is logged
                        // and extraction stops.
                        HttpClient2.log(LogLevel.ERROR, StringDecoder.decode(-546256893447284L, table), new Object[0]);
                        throw new ExtractException(StringDecoder.decode(-546338497825908L, table));
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads an array from the given object. An entry whose normalized url has a file extension
     * becomes a format directly. An entry without one whose type field equals a fixed value,
     * ignoring case, is kept as a playlist url, and the last such entry wins. Once the array has
     * been read, the resulting list, possibly empty, replaces the download list.
     */
    public static void parseFormatList(VideoInfo videoInfo, JSONObject jSONObject, String referenceUrl) throws JSONException {
        ArrayList list = new ArrayList();
        String[] table = StringDecoder.table;

        JSONArray jSONArray = jSONObject.getJSONArray(StringDecoder.decode(-544530316594292L, table));
        String addToPlaylist = null;
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject entry = jSONArray.getJSONObject(i);
            final String normalizedUrl = UrlUtils.normalizeUrl(entry.getString(StringDecoder.decode(-544599036071028L, table)));
            // Entries whose url normalizes to an empty string are skipped.
            if (!normalizedUrl.isEmpty()) {
                String normalizedType = RequestHelper.extractExtension(normalizedUrl);
                if (normalizedType != null &&
                        !normalizedType.isEmpty()) {
                    addJsonFormat(referenceUrl, entry, list);
                    continue;
                }
                if (!StringDecoder.decode(-544637690776692L, table).equalsIgnoreCase(entry.getString(StringDecoder.decode(-544654870645876L, table)))) continue;
                addToPlaylist = normalizedUrl;
            }
        }
        // The playlist is posted to only when no direct format was found; its body must be a JSON
        // array of entries in the same shape, and a failure there is printed and ignored.
        if (list.size() == 0 && addToPlaylist != null) {
            try {
                String body = RequestHelper.postForBody(addToPlaylist, null);
                if (body != null) {
                    JSONArray entries = new JSONArray(body);
                    for (int i = 0; i < entries.length(); i++) {
                        addJsonFormat(referenceUrl, entries.getJSONObject(i), list);
                    }
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        videoInfo.setDownloadInfoList(list);
    }

    /**
     * Missing fields are logged and left null. A null url makes fileName depend on
     * extractExtension's handling of null, and the name falls back to it when type is empty.
     */
    public static void addJsonFormat(String pageUrl, JSONObject info, ArrayList output) {
        String[] table = StringDecoder.table;
        String url = null;
        try {
            url = info.getString(StringDecoder.decode(-544324158164084L, table));
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        String type = null;
        try {
            type = info.getString(StringDecoder.decode(-544362812869748L, table));
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        String fileName = RequestHelper.extractExtension(url);
        // With a type, the name is built from the type and a fixed second value. Without one, the
        // extension is upper-cased, so "mp4" contributes "MP4".
        String name = type != null && type.length() != 0 ? String.format(StringDecoder.decode(-544444417248372L, table), type, StringDecoder.decode(-544474482019444L, table)) : String.format(StringDecoder.decode(-544397172608116L, table), fileName.toUpperCase(), StringDecoder.decode(-544422942411892L, table));
        // The url goes in as a one-element list, with size 0 and a null last argument.
        Object download = HttpClient2.createFormat(name, fileName, pageUrl, Collections.singletonList(url), 0L, null);
        output.add(download);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
