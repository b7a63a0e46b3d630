/*
 * Adapts the shared AppConfig extraction engine to the BaseExtractor interface. The constructor
 * sets AppConfig up once, registering extra host modules through registerHandlers, and keeps the
 * site list AppConfig returns. isSupportedHost and isEmbedUrl match a URL's host and path against
 * that list. parseMedia may add cookie and user-agent extras, then hands a copy of the extras to
 * AppConfig.instance.extract and converts the returned VideoInfo through toResponse. It wraps
 * extraction failures in ExtractionException together with an ErrorLog of the request.
 */
package app.media3;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ai.AppConfig;
import app.core.AppHelper;
import registry.ServiceRegistry;
import app.network.ErrorLog;
import app.network.ExtractionException;
import app.jsbridge.ExtractException;
import app.media4.AdResponse;
import app.media4.MediaFile;
import app.model.FormatInfo;
import app.model.FormatPart;
import app.model.SiteListInfo;
import app.model.SiteRule;
import app.model.VideoInfo;
import app.service.ServiceType;
import app.ui3.AppContext;
import strings.StringDecoder;

public final class UrlInterceptor extends BaseExtractor {

    /**
     * Read once in the constructor, and left null if AppConfig setup or the lookup threw
     * IOException or InvocationTargetException.
     */
    public final SiteListInfo config;

    /**
     * Builds a batch of modules, most constructed from a decoded name and an array of decoded host
     * patterns, then appends the batch after AppConfig.instance's current modules. It reads
     * AppConfig.instance.modules, so AppConfig.init has to run first, as it does in the
     * constructor.
     */
    public static void registerHandlers() {
        AppConfig appConfig = AppConfig.instance;
        ArrayList<HostMatcher> modules = new ArrayList<>();
        JsonApiExtractor jsonApi = new JsonApiExtractor(StringDecoder.decode(-394197871299700L, StringDecoder.keys),new String[]{StringDecoder.decode(-394236526005364L, StringDecoder.keys)});
        jsonApi.keyCache = new ConcurrentHashMap<>();
        modules.add(jsonApi);
        // PlatformStreamParser is registered four times, each with a different trailing int (3, 0,
        // 1 and later 2) and its own name and host list; the duplicate check below lets repeats
        // within this batch through.
        modules.add(new PlatformStreamParser(StringDecoder.decode(-545745792339060L, StringDecoder.keys), new String[]{StringDecoder.decode(-545801626913908L, StringDecoder.keys)},3));
        modules.add(new PlatformStreamParser(StringDecoder.decode(-438977200327796L, StringDecoder.keys), new String[]{StringDecoder.decode(-439028739935348L, StringDecoder.keys)},0));
        modules.add(new PlatformStreamParser(StringDecoder.decode(-540600421518452L, StringDecoder.keys), new String[]{StringDecoder.decode(-540651961126004L, StringDecoder.keys)},1));

        modules.add(new PlayerLinkExtractor(StringDecoder.decode(-588957458304116L, StringDecoder.keys), new String[]{StringDecoder.decode(-589004702944372L, StringDecoder.keys)}));

        modules.add(new SearchProvider(StringDecoder.decode(-595262470294644L, StringDecoder.keys), new String[]{StringDecoder.decode(-595305419967604L, StringDecoder.keys), StringDecoder.decode(-595326894804084L, StringDecoder.keys), StringDecoder.decode(-595361254542452L, StringDecoder.keys), StringDecoder.decode(-595451448855668L, StringDecoder.keys), StringDecoder.decode(-595558823038068L, StringDecoder.keys), StringDecoder.decode(-595618952580212L, StringDecoder.keys)}));

        // The final host entry reuses the pattern text of that extractor class's static
        // base64Pattern, so the two stay identical.
        modules.add(new InstagramExtractor(StringDecoder.decode(-366237634202740L, StringDecoder.keys), new String[]{StringDecoder.decode(-366297763744884L, StringDecoder.keys), StringDecoder.decode(-366409432894580L, StringDecoder.keys), StringDecoder.decode(-366525397011572L, StringDecoder.keys), StringDecoder.decode(-366662835965044L, StringDecoder.keys), StringDecoder.decode(-366787390016628L, StringDecoder.keys), StringDecoder.decode(-366937713871988L, StringDecoder.keys), InstagramExtractor.base64Pattern.pattern()}));

        HostMatcher jsonArray = new JsonArrayExtractor(StringDecoder.decode(-591951050509428L, StringDecoder.keys), new String[]{StringDecoder.decode(-592015475018868L, StringDecoder.keys)});
        jsonArray.pathPattern = StringDecoder.decode(-592088489462900L, StringDecoder.keys);
        modules.add(jsonArray);
        modules.add(new JsonSourceExtractor());
        modules.add(new StreamExtractor());
        HostMatcher platformStream = new PlatformStreamParser(StringDecoder.decode(-543856006728820L, StringDecoder.keys), new String[]{StringDecoder.decode(-543907546336372L, StringDecoder.keys)},2);
        // extraHosts supplements the constructor's host array; this method sets it on only three
        // modules: this one, redirectResolver and lookup.
        platformStream.extraHosts = new String[]{StringDecoder.decode(-543929021172852L, StringDecoder.keys)};
        modules.add(platformStream);
        modules.add(new SourceResolver2());
        PlaylistExtractor playlist = new PlaylistExtractor(StringDecoder.decode(-594068469386356L, StringDecoder.keys), PlaylistExtractor.supportedHosts);
        // The playlist module gets its own StreamUrlParser2 as delegate, a separate object from
        // the StreamUrlParser2 registered right after it.
        playlist.delegate = new StreamUrlParser2();
        modules.add(playlist);
        modules.add(new StreamUrlParser2());
        modules.add(new TrackListExtractor());
        modules.add(new FallbackExtractor());
        modules.add(new XmlParser(StringDecoder.decode(-568925730835572L, StringDecoder.keys), XmlParser.fallbackHosts));
        modules.add(new SiteExtractor(StringDecoder.decode(-598758573673588L, StringDecoder.keys), new String[]{StringDecoder.decode(-598784343477364L, StringDecoder.keys)}));
        HostMatcher redirectResolver = new RedirectResolver(StringDecoder.decode(-425641326873716L, StringDecoder.keys), new String[]{StringDecoder.decode(-425705751383156L, StringDecoder.keys), StringDecoder.decode(-425778765827188L, StringDecoder.keys)});
        redirectResolver.extraHosts = new String[]{StringDecoder.decode(-425826010467444L, StringDecoder.keys)};
        modules.add(redirectResolver);
        HostMatcher lookup = new LookupProvider(StringDecoder.decode(-405188692610164L, StringDecoder.keys), new String[]{StringDecoder.decode(-405227347315828L, StringDecoder.keys)});
        lookup.extraHosts = new String[]{StringDecoder.decode(-405321836596340L, StringDecoder.keys), StringDecoder.decode(-405377671171188L, StringDecoder.keys)};
        modules.add(lookup);
        modules.add(new PlayerPageSource());
        modules.add(new RedirectExtractor(StringDecoder.decode(-593458584030324L, StringDecoder.keys), new String[]{StringDecoder.decode(-593488648801396L, StringDecoder.keys)}));
        // Each module type may be registered only once
        for (HostMatcher module : modules) {
            for (HostMatcher existing : (List<HostMatcher>) appConfig.modules) {
                if (existing.getClass() == module.getClass()) {
                    throw new IllegalArgumentException(StringDecoder.decode(-589958185684084L, StringDecoder.keys));
                }
            }
        }
        // Merge into existing modules
        ArrayList<HostMatcher> merged = new ArrayList<>();
        merged.addAll(appConfig.modules);
        merged.addAll(modules);
        appConfig.modules = merged;
    }

    /** Case-insensitive host equality or suffix match. */
    public static boolean hostMatches(String host, String suffix) {
        if (host == null || suffix == null) return false;
        String h = host.toLowerCase();
        String s = suffix.toLowerCase();
        if (h.length() == s.length()) return h.equals(s);
        return h.endsWith(StringDecoder.decode(-409754242845812L, StringDecoder.keys) + s);
    }

    /**
     * AppConfig is created and modules are registered only when no instance exists yet, so later
     * constructions reuse the same engine and skip registration. An IllegalArgumentException from
     * registerHandlers propagates out of the constructor.
     */
    public UrlInterceptor() {
        super(ServiceType.EXTRACTOR, null, null);
        SiteListInfo siteListInfo = null;
        try {
            if (AppConfig.instance == null) {
                AppConfig.init(new HttpClient(), new PreferenceInitializer());
                registerHandlers();
            }
            siteListInfo = AppConfig.instance.getSiteListInfo();
        } catch (IOException | InvocationTargetException e) {
            // initialisation failures leave the site list unset
        }
        config = siteListInfo;
    }

    /**
     * Maps a VideoInfo into the media4 VideoInfo that AdResponse carries. Returns null for a null input. A format whose first
     * part is missing or has no URLs yields no stream, so stream indexes need not match format
     * indexes.
     */
    public static app.media4.VideoInfo toResponse(VideoInfo bean) {
        if (bean == null) {
            return null;
        }
        app.media4.VideoInfo video = new app.media4.VideoInfo();
        video.title = bean.getTitle();
        // Fields are copied by position, not by matching names: the thumbnail fills author, the
        // meta key fills category, the extract type fills source and the multi-media flag fills
        // featured.
        video.author = bean.getThumbnail();
        video.duration = bean.getDuration();
        video.category = bean.getMetaKey();
        video.source = bean.getExtractType();
        video.featured = bean.isMultiMedia();
        List<FormatInfo> srcList = bean.getDownloadInfoList();
        if (srcList != null) {
            List<MediaFile> destList = new ArrayList<>();
            for (int i = 0; i < srcList.size(); i++) {
                FormatInfo src = srcList.get(i);
                MediaFile dest = null;
                if (src != null) {
                    List<FormatPart> formatParts = src.getPartList();
                    if (formatParts != null && !formatParts.isEmpty()) {
                        FormatPart format = formatParts.get(0);
                        if (format != null) {
                            List<String> formatList = format.getUrlList();
                            // Only the first URL of the first part is used, both as the stream URL
                            // and as its title; further parts and URLs are dropped.
                            if (formatList.size() > 0) {
                                dest = new MediaFile();
                                dest.setUrl(formatList.get(0));
                                dest.title = formatList.get(0);
                                dest.headers = MediaFile.wrapHeaders(format.getHeaders());
                                // The same cross-field mapping goes on: tag to path, format alias
                                // to mediaId, size to contentLength, format extension to fileName
                                // and thumbnail to codec.
                                dest.path = src.getTag();
                                dest.mediaId = src.getFormatAlias();
                                dest.contentLength = src.getSize();
                                dest.fileName = src.getFormatExt();
                                dest.codec = src.getThumbnail();
                                // The key rewrite runs only when a decoded constant is non-empty
                                // and equals a second decoded constant, and
                                // MediaUtils.isTaggedPath accepts the stream's path.
                                if (!TextUtils.isEmpty(StringDecoder.decode(-408397033180276L, StringDecoder.keys)) && StringDecoder.decode(-408397033180276L, StringDecoder.keys).equals(StringDecoder.decode(-2250641650420852L, StringDecoder.keys)) && MediaUtils.isTaggedPath(dest.path)) {
                                            String rawtag = dest.path;
                                            String forkey = dest.codec;
                                            String title = dest.url;
                                            // With no codec value yet, the key becomes group 1 of
                                            // the first unusedPattern match in the raw tag, if
                                            // there is a match and its group is non-empty.
                                            if (TextUtils.isEmpty(forkey) && MediaUtils.isTaggedPath(rawtag)) {
                                                String tag = null;
                                                if (rawtag != null) {
                                                    final Matcher m = InstagramExtractor.unusedPattern.matcher(rawtag);
                                                    if (m.find()) {
                                                        tag = m.group(1);
                                                    }
                                                } else {
                                                    Pattern p = JsonArrayExtractor.jsonArrayPattern;
                                                    tag = null;
                                                }
                                                if (!TextUtils.isEmpty(tag)) {
                                                    forkey = tag;
                                                }
                                            }
                                            // When neither the codec nor the tag gives a key, the
                                            // stream URL is used instead.
                                            if(TextUtils.isEmpty(forkey)){
                                                forkey=title;
                                            }
                                            dest.codec = forkey;
                                            // The tagged path is filled with the source index i,
                                            // not the stream's position in destList. A third
                                            // source gets 2 even when an earlier source produced
                                            // no stream.
                                            dest.path = String.format(StringDecoder.decode(-408470047624308L, StringDecoder.keys), i);
                                        }
                            }
                        }
                    }
                }
                if (dest != null)
                    destList.add(dest);
            }
            video.setStreams(destList);
        }
        return video;
    }

    /**
     * Normalises the URL, lowercases its host and returns true on the first site rule whose host
     * suffix passes hostMatches. A URL without a host, or one that URI rejects, returns false.
     * config has to be non-null here.
     */
    @Override
    public final boolean isSupportedHost(String url) {
        try {
            URI uri = new URI(UrlUtils.normalizeUrl(url));
            String host = uri.getHost();
            if (host == null) return false;
            host = host.toLowerCase();

            for (SiteRule rule : config.getSiteList()) {
                if (hostMatches(host, rule.getHostSuffix())) return true;
            }
        } catch (URISyntaxException ignore) {
        }
        return false;
    }

    /**
     * This uses the same host test as isSupportedHost, but the URL's request URI must also fully
     * match one of that rule's video-page regexes. String.matches anchors the whole path, and
     * rules with no pattern list are skipped, so a host match alone is not enough.
     */
    @Override
    public final boolean isEmbedUrl(String url) {
        try {
            URI uri = new URI(UrlUtils.normalizeUrl(url));
            String host = uri.getHost();
            if (host == null) return false;
            host = host.toLowerCase();
            String path = UrlUtils.getRequestUri(uri);

            for (SiteRule rule : config.getSiteList()) {
                if (!hostMatches(host, rule.getHostSuffix())) continue;
                if (rule.getVideoPagePatternList() == null) continue;
                for (String pat : rule.getVideoPagePatternList()) {
                    if (path.matches(pat)) return true;
                }
            }
        } catch (URISyntaxException ignore) {
        }
        return false;
    }

    /**
     * This step applies to refs containing any of five decoded markers, and only while neither of
     * two decoded extra keys is set. For those refs, a stored cookie and the default WebView user
     * agent are added as extras. A failure to get either one is swallowed, and that extra is
     * skipped.
     */
    @Override
    public final AdResponse parseMedia(AppHelper info, ResultCallback loader) {
        try {
            HashMap<String, Object> extra = (HashMap<String, Object>) info.extra;
            if (((String) info.ref).contains(StringDecoder.decode(-409341925985396L, StringDecoder.keys)) || ((String) info.ref).contains(StringDecoder.decode(-409397760560244L, StringDecoder.keys)) || ((String) info.ref).contains(StringDecoder.decode(-409445005200500L, StringDecoder.keys)) || ((String) info.ref).contains(StringDecoder.decode(-409496544808052L, StringDecoder.keys)) || ((String) info.ref).contains(StringDecoder.decode(-409556674350196L, StringDecoder.keys))) {
                if (!(extra.get(StringDecoder.decode(-409608213957748L, StringDecoder.keys)) != null || extra.get(StringDecoder.decode(-409638278728820L, StringDecoder.keys)) != null)) {
                    String cookieName = null;
                    try {
                        String cookie = HttpClient2.loadCookie((String) info.ref, AppContext.getInstance());
                        cookieName = TextUtils.isEmpty(cookie) ? null : cookie;
                    } catch (Exception e) {
                    }
                    if (!TextUtils.isEmpty(cookieName)) {
                        info.putExtra(cookieName, StringDecoder.decode(-409681228401780L, StringDecoder.keys));
                    }
                    String userAgent = null;
                    try {
                        ConfigService appHandler = (ConfigService) ((ServiceRegistry) MediaUtils.services.registry).get(ConfigService.class);
                        AppContext context = AppContext.getInstance();
                        if (context != null) {
                            try {
                                userAgent = WebSettings.getDefaultUserAgent(context);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (userAgent != null) {
                        info.putExtra(userAgent, StringDecoder.decode(-409711293172852L, StringDecoder.keys));
                    }
                }
            }
            VideoInfo response;
            HashMap<String, Object> extract = new HashMap<>();
            ErrorLog logger = new ErrorLog();
            // Iterates an array snapshot of the keys, copying each pair into a separate map for
            // the engine and logging it, so the ErrorLog carries the request's extras if
            // extraction fails.
            for (String item : extra.keySet().toArray(new String[extra.keySet().size()])) {
                extract.put(item, extra.get(item));
                logger.put(extra.get(item), item);
            }
            AdResponse generic = new AdResponse();
            generic.details = info;
            try {
                logger.put((String) info.ref, StringDecoder.decode(-409015508470900L, StringDecoder.keys));
                response = AppConfig.instance.extract((String) info.ref, extract);
                generic.extras = toResponse(response);
            } catch (ExtractException e) {
                // Negative codes are clamped to 0, and an IOException cause overrides the code
                // with 14. For example, code -3 with an IOException cause ends as 14, while code 4
                // without one stays 4.
                int errorType = e.getErrorCode();
                int errorCode = errorType < 0 ? 0 : errorType;
                if (e.getCause() != null) {
                    if (e.getCause() instanceof IOException) {
                        errorCode = 14;
                    }
                }

                // When the failed response carries headers, the value of one decoded header name
                // is added to the log if it is present.
                ErrorResponse errorInfo = e.getExtractInfo();
                if (errorInfo != null) {
                    if (errorInfo.headers != null) {
                        String location = (String) errorInfo.headers.get(StringDecoder.decode(-409122882653300L, StringDecoder.keys));
                        if (location != null) {
                            logger.put(location, StringDecoder.decode(-409144357489780L, StringDecoder.keys));
                        }
                    }
                }
                // The stack trace is logged last, so the wrapped exception's log holds the extras,
                // the ref, the header value and the trace.
                logger.put(Log.getStackTraceString(e), StringDecoder.decode(-409165832326260L, StringDecoder.keys));
                throw new ExtractionException(errorCode, e, logger);
            } catch (URISyntaxException e) {
                logger.put(Log.getStackTraceString(e), StringDecoder.decode(-409217371933812L, StringDecoder.keys));
                throw new ExtractionException(1, StringDecoder.decode(-409268911541364L, StringDecoder.keys), logger);
            }
            return generic;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable, checked ones included, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
