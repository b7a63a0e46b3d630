/*
 * Resolves a page url into a VideoInfo of playable streams. parseMedia gathers two request headers
 * from the caller's parameters, falling back to a default and to stored cookies, and hands them to
 * resolveUrl. resolveUrl reads links that carry their data as JSON directly; otherwise it fetches
 * and parses the page, reading stream entries from its first source element or, when there is
 * none, handing off to an embed url, to StreamExtractor2, or to one fallback link. The header map
 * is shared across recursive calls and also carries the page title found along the way.
 */
package app.media3;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.AppHelper;
import app.extractor2.StreamExtractor2;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.Element;
import app.media4.AdResponse;
import app.media4.MediaFile;
import app.media4.VideoInfo;
import org.jsoup.Jsoup;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.select.Elements;
import app.service.ServiceType;
import strings.StringDecoder;

public final class SourceResolver extends BaseExtractor {

    /**
     * Urls already followed through the fallback link on this thread; only the outermost call that
     * reaches the fallback creates and removes it, so nested calls share one set.
     */
    private static final ThreadLocal<HashSet<String>> fallbackChain = new ThreadLocal<>();

    public SourceResolver() {
        super(ServiceType.RESOLVER, new String[]{StringDecoder.decode(-386561419447412L, StringDecoder.keys), StringDecoder.decode(-386600074153076L, StringDecoder.keys)}, new String[]{StringDecoder.decode(-386630138924148L, StringDecoder.keys), StringDecoder.decode(-386728923171956L, StringDecoder.keys), StringDecoder.decode(-386823412452468L, StringDecoder.keys), StringDecoder.decode(-386917901732980L, StringDecoder.keys)});
    }

    @Override
    public AdResponse parseMedia(AppHelper appHelper, ResultCallback appContainer) {
        AdResponse adResponse = new AdResponse();
        adResponse.details = appHelper;
        HashMap<String, String> headers = new HashMap<>();
        String[] strArr = StringDecoder.keys;
        String string = appHelper.getParam(StringDecoder.decode(-386986621209716L, strArr));
        String header = appHelper.getParam(StringDecoder.decode(-387029570882676L, strArr));
        // An empty second parameter is replaced by whatever cookies the WebView CookieManager
        // holds for the page url, which may itself be null.
        if (TextUtils.isEmpty(header)) {
            header = CookieManager.getInstance().getCookie((String) appHelper.ref);
        }
        if (TextUtils.isEmpty(string)) {
            string = StringDecoder.decode(-387059635653748L, strArr);
        }
        headers.put(StringDecoder.decode(-387699585780852L, strArr), string);
        headers.put(StringDecoder.decode(-387742535453812L, strArr), header);
        // The result may be null when no stream could be found; the response is returned either
        // way.
        adResponse.extras = resolveUrl((String) appHelper.ref, headers);
        adResponse.details = appHelper;
        return adResponse;
    }

    public final VideoInfo resolveUrl(String str, HashMap<String, String> hashMap) {
        String[] strArr = StringDecoder.keys;
        if (TextUtils.isEmpty(str)) {
            // Empty input fails fast with IllegalArgumentException instead of yielding null.
            throw new IllegalArgumentException(StringDecoder.decode(-387772600224884L, strArr));
        } else if (str.contains(StringDecoder.decode(-387828434799732L, strArr))) {
            // Links of this kind carry the title and the stream url as JSON in a query parameter
            String queryParameter = Uri.parse(str).getQueryParameter(StringDecoder.decode(-388696018193524L, strArr));
            // A missing parameter and malformed JSON are both reported as
            // IllegalArgumentException, the latter keeping the JSONException as its cause.
            if (TextUtils.isEmpty(queryParameter)) {
                throw new IllegalArgumentException(StringDecoder.decode(-388842047081588L, strArr) + str + StringDecoder.decode(-388863521918068L, strArr));
            }
            try {
                JSONObject jSONObject = new JSONObject(queryParameter);
                String string = jSONObject.getString(StringDecoder.decode(-388717493030004L, strArr));
                String string2 = jSONObject.getString(StringDecoder.decode(-388743262833780L, strArr));
                VideoInfo videoInfo = new VideoInfo();
                ArrayList arrayList = new ArrayList();
                MediaFile mediaFile = new MediaFile();
                mediaFile.setUrl(string2);
                mediaFile.mediaId = string;
                // fileName holds the extension derived from the stream url, not a real file name.
                mediaFile.fileName = MediaUtils.extensionOf(string2);
                arrayList.add(mediaFile);
                videoInfo.title = string;
                videoInfo.setStreams(arrayList);
                return videoInfo;
            } catch (JSONException e) {
                throw new IllegalArgumentException(StringDecoder.decode(-388764737670260L, strArr), e);
            }
        } else {
            String str2 = hashMap.get(StringDecoder.decode(-387987348589684L, strArr));
            HashMap hashMap2 = new HashMap();
            // Only two headers go out with the fetch: the first is always copied, the second only
            // when it is not blank.
            hashMap2.put(StringDecoder.decode(-388017413360756L, strArr), hashMap.get(StringDecoder.decode(-388064658001012L, strArr)));
            if (StringUtils.isNotBlank(str2)) {
                hashMap2.put(StringDecoder.decode(-388107607673972L, strArr), str2);
            }
            Element parse = Jsoup.parse(MediaUtils.fetch(str, hashMap2, null), str);
            String selector = StringDecoder.decode(-389052500479092L, strArr);
            parse.getClass();
            Elements found = parse.getElementsByTag(selector);
            // The first element with this tag supplies the title; it is written into the shared
            // map so the stream list built at the end, here or in a recursive call, can pick it
            // up.
            String text = (found != null && found.size() != 0) ? found.first().text() : null;
            if (StringUtils.isNotBlank(text)) {
                hashMap.put(StringDecoder.decode(-388137672445044L, strArr), text);
            }
            Elements sources = parse.select(StringDecoder.decode(-388163442248820L, strArr));
            // With no source element the page is treated as a wrapper and the candidate elements
            // below are tried in document order.
            if (sources.size() == 0) {
                Iterator<Element> it = parse.select(StringDecoder.decode(-388189212052596L, strArr)).iterator();
                while (it.hasNext()) {
                    Node node = it.next();
                    String link = node.attr(StringDecoder.decode(-388219276823668L, strArr));
                    // Only candidates whose trimmed class attribute matches exactly and that carry
                    // a non-blank link are considered; the first such one decides the outcome
                    // unless it throws.
                    if (node.attr("class").trim().equals(StringDecoder.decode(-388236456692852L, strArr)) && StringUtils.isNotBlank(link)) {
                        try {
                            if (link.startsWith(StringDecoder.decode(-388305176169588L, strArr))) {
                                // Links with this prefix get a fixed string prepended before they
                                // are classified.
                                link = StringDecoder.decode(-388318061071476L, strArr) + link;
                            }
                            if (isEmbedUrl(link)) {
                                return resolveUrl(link, hashMap);
                            }
                            StreamExtractor2 streamExtractor2 = new StreamExtractor2();
                            // Playable links go to StreamExtractor2 with a fresh AppHelper holding
                            // only the link, so none of the headers collected here go along.
                            if (streamExtractor2.isPlayable(link)) {
                                AppHelper appHelper = new AppHelper();
                                appHelper.ref = link;
                                return streamExtractor2.parseMedia(appHelper, null).extras;
                            }
                        } catch (Exception e2) {
                            // A failure on one candidate is logged and the loop moves on to the
                            // next matching element.
                            e2.printStackTrace();
                            continue;
                        }
                        // A matching link that is neither an embed url nor playable ends the
                        // search with null; later candidates are not tried.
                        return null;
                    }
                }
                String query = StringDecoder.decode(-388348125842548L, strArr);
                String attribute = StringDecoder.decode(-388464089959540L, strArr);
                // As a last resort the first matching element's attribute is turned into an
                // absolute url and followed; a link back to a page already followed in this
                // chain ends the search.
                Node target = parse.selectFirst(query);
                // absUrl resolves the attribute against the page url given to Jsoup.parse, so
                // relative links become absolute.
                String nextUrl = target == null ? null : target.absUrl(attribute);
                HashSet<String> chain = fallbackChain.get();
                boolean outer = chain == null;
                if (outer) {
                    chain = new HashSet<>();
                    fallbackChain.set(chain);
                }
                try {
                    chain.add(str);
                    // Set.add returns false for a url already in the chain, which stops loops:
                    // resolving A that points to B that points back to A adds A, then B, then
                    // fails to add A and returns null.
                    if (!TextUtils.isEmpty(nextUrl) && chain.add(nextUrl)) {
                        return resolveUrl(nextUrl, hashMap);
                    }
                } finally {
                    // Only the call that created the set removes it, so the thread starts its next
                    // resolution with an empty chain even if recursion throws.
                    if (outer) {
                        fallbackChain.remove();
                    }
                }
                return null;
            }
            VideoInfo videoInfo2 = new VideoInfo();
            // Only the first source element is read; any others are ignored.
            Element source = sources.first();
            String author = MediaUtils.selectValue(source, StringDecoder.decode(-388485564796020L, strArr));
            if (author != null) {
                videoInfo2.author = author;
            }
            // The title is present only if this call or an earlier one in the chain found the
            // title tag.
            if (hashMap.containsKey(StringDecoder.decode(-388515629567092L, strArr))) {
                videoInfo2.title = hashMap.get(StringDecoder.decode(-388541399370868L, strArr));
            }
            Elements streams = source.select(StringDecoder.decode(-388567169174644L, strArr));
            ArrayList arrayList2 = new ArrayList();
            Iterator<Element> it2 = streams.iterator();
            while (it2.hasNext()) {
                Element next = it2.next();
                String kind = MediaUtils.selectText(next, StringDecoder.decode(-388597233945716L, strArr));
                String url = MediaUtils.selectValue(next, StringDecoder.decode(-388618708782196L, strArr));
                String extension;
                MediaFile mediaFile2 = null;
                // A stream is kept only when its url is non-empty, yields an extension equal to
                // the expected one, and its kind text matches; every other entry is dropped
                // silently.
                if (!TextUtils.isEmpty(url) && (extension = MediaUtils.extensionOf(url)) != null && extension.equals(StringDecoder.decode(-388635888651380L, strArr)) && kind.equals(StringDecoder.decode(-388653068520564L, strArr))) {
                    String mediaId;
                    if (StringUtils.isEmpty(url)) {
                        mediaId = null;
                    } else {
                        Matcher matcher = Pattern.compile(StringDecoder.decode(-388988075969652L, strArr)).matcher(url);
                        // The id is the regex's first capture group with a fixed suffix appended,
                        // or null when the url does not match.
                        mediaId = matcher.find() ? matcher.group(1) + StringDecoder.decode(-389043910544500L, strArr) : null;
                    }
                    MediaFile mediaFile3 = new MediaFile();
                    mediaFile3.setUrl(url);
                    mediaFile3.mediaId = mediaId;
                    mediaFile3.fileName = extension;
                    mediaFile2 = mediaFile3;
                }
                if (mediaFile2 != null) {
                    arrayList2.add(mediaFile2);
                }
            }
            // The list may be empty if no entry passed the filter; the VideoInfo is still
            // returned.
            videoInfo2.setStreams(arrayList2);
            return videoInfo2;
        }
    }
}
