package app.extractor2;

import app.core.AppHelper;
import app.media.MediaManager;
import app.media3.AppConstants;
import app.media3.BaseExtractor;
import app.media3.DownloadExecutor;
import app.media3.ErrorReporter;
import app.media3.FormatTask;
import app.media3.HttpClient2;
import app.media3.MediaFormatInfo;
import app.media3.NParamDecryptor;
import app.media3.NoOpHolder;
import app.media3.PreferenceInitializer;
import app.media3.ResultCallback;
import app.media3.SiteConfig;
import app.media3.VersionFetcher;
import app.response.BitrateHolder;
import app.response.Codec;
import app.response.SearchClient;
import app.ui3.AppContext;
import app.worker.DispatchTask;
import app.media3.ServiceSlot;
import app.media2.MultiComparator;
import app.network.ExtractionException;
import app.media4.AdResponse;
import app.media4.MediaFile;
import app.media4.VideoInfo;
import registry.ServiceRegistry;
import app.service.ServiceType;
import media.SeekBlock;
import strings.StringDecoder;
import app.text.MediaUtils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.SSLException;

public final class StreamExtractor2 extends BaseExtractor {
    public final SearchClient streamFactory;
    public final NoOpHolder config;

    public StreamExtractor2() {
        super(ServiceType.VIDEO, null, null);
        SearchClient albumFactory = new SearchClient();
        albumFactory.requestQueue = new VersionFetcher();
        this.streamFactory = albumFactory;
        this.config = (NoOpHolder) ((ServiceRegistry) HttpClient2.wrapper.registry).get(NoOpHolder.class);
    }

    /**
     * Probes the first stream's URL and reports whether it ends with HTTP 403. The streams list
     * must be non-empty, or get(0) throws. The caller uses true to move on to the next source.
     */
    public static boolean retryOnForbidden(AppHelper extractionContext, AdResponse result) {
        String[] table = StringDecoder.TABLE;
        VideoInfo videoInfo = result.extras;
        List dispList = videoInfo.streams;
        MediaFile firstFile = (MediaFile) dispList.get(0);
        String url = firstFile.url;
        MediaManager mediaResponse = HttpClient2.fetch(url, firstFile.headers);
        if (videoInfo instanceof StreamInfoWithIds) {
            StringDecoder.decode(-1434842677316724L, table);
            StringDecoder.decode(-1434885626989684L, table);
        }
        StringDecoder.decode(-357785138564212L, table);
        ErrorReporter.reportResponse(mediaResponse, result.extras.source);
        // On an SSL failure for a URL with this scheme prefix, retries once with the normalized
        // URL. Any 2xx or 3xx status then rewrites every stream's URL the same way, so playback
        // uses the form that connected.
        if ((Throwable) mediaResponse.holder instanceof SSLException && url.toLowerCase().startsWith(StringDecoder.decode(-357819498302580L, table))) {
            Throwable exception = (Throwable) mediaResponse.holder;
            mediaResponse = HttpClient2.fetch(MediaFile.normalizeUrl(url), firstFile.headers);
            int resultCode = mediaResponse.count;
            if (resultCode >= 200 && resultCode < 400) {
                for (MediaFile codec : (List<MediaFile>) dispList) {
                    codec.url = MediaFile.normalizeUrl(codec.url);
                }
                // Puts the original SSL exception back on the response after a successful retry,
                // so that failure is still visible on the object.
                mediaResponse.holder = exception;
            }
            StringDecoder.decode(-357858153008244L, table);
            ErrorReporter.reportResponse(mediaResponse, result.extras.source);
        }
        // Only the final response counts. After a successful SSL retry that is the retry's status,
        // not the first one.
        return mediaResponse.count == 403;
    }

    /**
     * Adds streams built from the listing's formats to targetInfo. Existing entries are kept,
     * formatIds are not duplicated, and the merged list is then ranked. A listing with no formats
     * leaves targetInfo untouched.
     */
    public static void populateStreams(SeekBlock streamListings, StreamInfoWithIds targetInfo) {
        if (streamListings.formats == null) {
            return;
        }
        List<MediaFile> c2Files = new ArrayList<>();
        // One slot per mock MP3 bitrate. bGoodMp3[i] records that some format already has that
        // bitrate natively. streamInfoArray[i] caches the single mock file made for that bitrate.
        int n = Codec.MP3_BITRATE_MOCK_CODEC_HOLDER.length;
        boolean[] bGoodMp3 = new boolean[n];
        MediaFile[] streamInfoArray = new MediaFile[n];
        Iterator itNativeFile = streamListings.formats.iterator();
        while (true) {
            if (!itNativeFile.hasNext()) {
                break;
            }
            MediaFormatInfo nativeFile = (MediaFormatInfo) itNativeFile.next();
            MediaFile mediaFile = HttpClient2.toMediaFile(nativeFile);
            Codec codec3 = nativeFile.format;
            c2Files.add(mediaFile);
            Codec hdCodec = Codec.getMockCodec(mediaFile.codec);
            // The three checks below run on the same output tag. A file whose tag matches more
            // than one family gets each matching mock codec applied in turn.
            if (hdCodec != null && Codec.isYoutubeHDTag(hdCodec.getTag())) {
                HttpClient2.applyMockCodec(hdCodec, mediaFile);
            }
            Codec webm360Codec = Codec.getMockCodec(mediaFile.codec);
            if (webm360Codec != null && Codec.isYoutubeWebMTag(webm360Codec.getTag())) {
                HttpClient2.applyMockCodec(webm360Codec, mediaFile);
            }
            Codec webmMp3Codec = Codec.getMockCodec(mediaFile.codec);
            if (webmMp3Codec != null && Codec.isWebM2Mp3Tag(webmMp3Codec.getTag())) {
                HttpClient2.applyMockCodec(webmMp3Codec, mediaFile);
            }
            Codec mp3Codec = Codec.getMockCodec(codec3.getTag());
            MediaFile mp3File;
            // A format whose origin tag maps to an MP3 mock gets a second, separate MediaFile. The
            // original entry stays as it is.
            if (mp3Codec != null && Codec.isMp3Tag(mp3Codec.getTag())) {
                mp3File = HttpClient2.toMediaFile(nativeFile);
                HttpClient2.applyMockCodec(mp3Codec, mp3File);
            } else {
                mp3File = null;
            }
            if (mp3File != null) {
                c2Files.add(mp3File);
            }
            int i = 0;
            while (true) {
                BitrateHolder[] holders = Codec.MP3_BITRATE_MOCK_CODEC_HOLDER;
                if (i >= holders.length) {
                    break;
                }
                BitrateHolder holder = holders[i];
                // Once a format with this bitrate has been seen, the slot stays "good" for all
                // later formats. From then on no mock for that bitrate is added.
                if (codec3.getRecommendBitrate() == holder.count) {
                    bGoodMp3[i] = true;
                }
                // A slot left null, because no mock codec exists, the codec query found nothing,
                // or building threw, is tried again with the next format. Only a non-null mock is
                // cached.
                if (!bGoodMp3[i] && streamInfoArray[i] == null) {
                    Codec mockCodec = Codec.getBitrateMockCodecByOriginTag(codec3.getTag(), holder.count);
                    MediaFile mp3MockStreamInfo = null;
                    if (mockCodec != null) {
                        try {
                            if (Codec.queryCodec(mockCodec.getTag()) != null) {
                                mp3MockStreamInfo = HttpClient2.toMediaFile(nativeFile);
                                HttpClient2.applyMockCodec(mockCodec, mp3MockStreamInfo);
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    streamInfoArray[i] = mp3MockStreamInfo;
                }
                // The cached mock is added again on every later format while the slot is not good.
                // The formatId dedupe below keeps just one copy.
                if (!bGoodMp3[i]) {
                    MediaFile mockFile = streamInfoArray[i];
                    if (mockFile != null) {
                        c2Files.add(mockFile);
                    }
                }
                i++;
            }
        }
        List nativeFiles = targetInfo.streams;
        boolean bComposeAudio = true;
        for (MediaFile c2File : c2Files) {
            // Any M4A 128K or 256K file among the new files means audio need not be composed from
            // the native list. In that case native-mux files are always filtered.
            if (TextUtils.equals(c2File.codec, Codec.M4A_128K.getTag()) || TextUtils.equals(c2File.codec, Codec.M4A_256K.getTag())) {
                bComposeAudio = false;
            }
        }
        // Native-mux files are filtered out unless the first M4A file already present is the 256K one
        boolean filterNativeMux = true;
        if (bComposeAudio && nativeFiles != null) {
            for (MediaFile nextNative : (List<MediaFile>) nativeFiles) {
                // Only the first M4A entry in the existing stream order decides. A 128K entry
                // found before any 256K one keeps filtering on.
                if (TextUtils.equals(nextNative.codec, Codec.M4A_128K.getTag())) {
                    break;
                }
                if (TextUtils.equals(nextNative.codec, Codec.M4A_256K.getTag())) {
                    filterNativeMux = false;
                    break;
                }
            }
        }
        if (filterNativeMux) {
            List<MediaFile> resolvedOriginFiles2 = new ArrayList<>(c2Files.size());
            for (MediaFile filesWithCodec : c2Files) {
                Codec codec5 = Codec.getOriginCodec(filesWithCodec.codec);
                // Drops files with this MIME type whose origin codec needs native muxing. Files
                // without a known origin codec are kept.
                if (TextUtils.equals(StringDecoder.decode(-1434799727643764L, StringDecoder.TABLE), filesWithCodec.getMimeType()) && codec5 != null && codec5.isNeedNativeMux()) {
                    continue;
                }
                resolvedOriginFiles2.add(filesWithCodec);
            }
            c2Files = resolvedOriginFiles2;
        }
        if (targetInfo.streams == null) {
            targetInfo.streams = new ArrayList<>();
        }
        // Stream identity is formatId. Streams already on targetInfo win over new files with the
        // same id, and among new files the first one wins.
        HashSet existingTags = new HashSet<>();
        for (MediaFile existing : (List<MediaFile>) targetInfo.streams) {
            existingTags.add(existing.codec);
        }
        for (MediaFile mFile : c2Files) {
            if (!existingTags.contains(mFile.codec)) {
                targetInfo.streams.add(mFile);
                existingTags.add(mFile.codec);
            }
        }
        try {
            // Ranking failures are swallowed, so the list then keeps its merge order: existing
            // streams first, then new ones in format order.
            Collections.sort(targetInfo.streams, new MultiComparator(20));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites stream URLs with the n parameter decrypted, but only for the two player identifiers
     * checked here and only for playable info. An empty player script leaves every URL unchanged.
     */
    public static void decipherUrls(String playerUrl, AdResponse result) {
        String[] table = StringDecoder.TABLE;
        if (StringDecoder.decode(-1439416817486964L, table).equals(playerUrl) || StringDecoder.decode(-1439498421865588L, table).equals(playerUrl)) {
            VideoInfo streamInfo = result.extras;
            if (streamInfo != null && streamInfo.isPlayable()) {
                String playerContent = HttpClient2.loadPlayerScript(result.extras.thumbnailUrl);
                if (TextUtils.isEmpty(playerContent)) {
                    return;
                }
                for (MediaFile stream : (List<MediaFile>) result.extras.streams) {
                    try {
                        String originalUrl = stream.url;
                        String newUrl = NParamDecryptor.decryptNParam(originalUrl, playerContent);
                        // An empty decrypt result keeps the original URL for that stream.
                        if (!TextUtils.isEmpty(newUrl)) {
                            stream.setUrl(newUrl);
                        }
                    } catch (Exception e) {
                        StringDecoder.decode(-1439597206113396L, table);
                        StringDecoder.decode(-1439631565851764L, table);
                        e.getMessage();
                        // The first failure stops the pass. Streams already handled keep their new
                        // URLs and the rest keep the old ones.
                        return;
                    }
                }
                return;
            }
        }
    }

    public final boolean acceptsUrl(String url) {
        // Accepts URLs with no player script that still match the site pattern. isPlayable instead
        // accepts either condition.
        return TextUtils.isEmpty(HttpClient2.loadPlayerScript(url)) && HttpClient2.matchesUrl(url);
    }

    public final boolean isLiveUrl(String url) {
        return HttpClient2.checkLive(url);
    }

    @Override
    public final AdResponse parseMedia(AppHelper context, ResultCallback resultCallback) {
        try {
            LinkedList<String> exps = new LinkedList<>();
            Context context2 = AppContext.getContext();
            String[] table = StringDecoder.TABLE;
            exps.add(StringDecoder.decode(-1435426792868980L, table));
            exps.add(StringDecoder.decode(-1435478332476532L, table));
            exps.add(StringDecoder.decode(-1435581411691636L, table));
            exps.add(StringDecoder.decode(-1435658721102964L, table));
            exps.add(StringDecoder.decode(-1435740325481588L, table));
            AppConstants appConstants = (AppConstants) HttpClient2.wrapper.getComponent();
            appConstants.getClass();
            if (context2.getSharedPreferences(StringDecoder.decode(-398136356310132L, table), 0)
                    .getBoolean(StringDecoder.decode(-398196485852276L, table), false)) {
                // An extra source is appended only when this preference is set. It then becomes
                // the last entry, which gets the dispatch path below.
                exps.add(StringDecoder.decode(-1435839109729396L, table));
            }
            int size = exps.size();
            ArrayList<ErrorHolder> arrayList = new ArrayList<>(size);
            AdResponse previousInfo = null;
            AdResponse streamInfo = null;
            int i = 0;
            while (true) {
                if (i >= exps.size()) {
                    break;
                }
                String targetUrl = exps.get(i);
                // Skips a source the previous good result already came from, so the same source is
                // not extracted twice in a row.
                if (previousInfo == null || !TextUtils.equals(previousInfo.extras.source, targetUrl)) {
                    context.putExtra(targetUrl, StringDecoder.decode(-1436302966197364L, table));
                    System.currentTimeMillis();
                    try {
                        streamInfo = parseMediaInfo(context, resultCallback);
                        String resolvedThumbnail = (String) context.ref;
                        VideoInfo fromStreamListings = streamInfo.extras;
                        if (fromStreamListings != null && TextUtils.isEmpty(fromStreamListings.thumbnailUrl)) {
                            fromStreamListings.thumbnailUrl = resolvedThumbnail;
                        }
                        VideoInfo fromStreamListings2 = streamInfo.extras;
                        boolean bPlayable = fromStreamListings2 != null && fromStreamListings2.isPlayable();
                        if (bPlayable) {
                            try {
                                decipherUrls(targetUrl, streamInfo);
                                // Without network there is nothing to probe, so the current result
                                // is kept as final.
                                if (!HttpClient2.isNetworkAvailable(AppContext.getContext())) {
                                    break;
                                }
                                // The last source is not probed. Its result is handed to a
                                // background DispatchTask and kept as the answer.
                                if (i >= exps.size() - 1) {
                                    DispatchTask task = new DispatchTask(5, context, streamInfo);
                                    DownloadExecutor.EXECUTOR.execute(task);
                                } else if (!retryOnForbidden(context, streamInfo)) {
                                    break;
                                }
                                previousInfo = streamInfo;
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    } catch (Throwable e3) {
                        e3.printStackTrace();
                        if (e3 instanceof ExtractionException) {
                            ExtractionException ex = (ExtractionException) e3;
                            // Code 1 is the missing-resource-id error from buildVideoInfo. Every
                            // source would fail the same way, so it aborts the whole extraction
                            // instead of being recorded.
                            if (ex.getCode() == 1) {
                                throw ex;
                            }
                        }
                        System.currentTimeMillis();
                        ErrorHolder existing = new ErrorHolder();
                        existing.error = e3;
                        existing.message = targetUrl;
                        arrayList.add(existing);
                        // A failed source falls back to the last result that passed. The result is
                        // null if none has passed yet.
                        streamInfo = previousInfo;
                    }
                }
                i++;
            }
            if (streamInfo != null) {
                StringDecoder.decode(-1435967958748276L, table);
                String source = streamInfo.extras.source;
            } else {
                StringDecoder.decode(-1436006613453940L, table);
            }
            for (ErrorHolder pair2 : arrayList) {
                StringDecoder.decode(-1436028088290420L, table);
                String url = pair2.message;
                Throwable err = pair2.error;
                // Reports each recorded failure with probability 1/32: nextInt(32) is in 0..31, so
                // <= 0 only when it is 0.
                if (ErrorReporter.RANDOM.nextInt(32) <= 0) {
                    StringDecoder.decode(-565975088303220L, table);
                    ErrorReporter.reportError(url, err);
                }
            }
            PreferenceInitializer loadConfiguration = PreferenceInitializer.INSTANCE;
            StringDecoder.decode(-1436062448028788L, table);
            loadConfiguration.getClass();
            PreferenceInitializer.readPreference();
            TextUtils.isEmpty((String) context.ref);
            // Every branch from here returns streamInfo, so a null result is returned as null and
            // the recorded errors are not thrown.
            if (streamInfo == null) {
                config.getClass();
                for (ErrorHolder holder : arrayList) {
                    String error = holder.message;
                    error.getClass();
                    char firstChar;
                    if (error.equals(StringDecoder.decode(-592698374818932L, table))) {
                        firstChar = 0;
                    } else {
                        firstChar = 65535;
                    }
                    if (error.equals(StringDecoder.decode(-592745619459188L, table))) {
                        firstChar = 1;
                    }
                    if (error.equals(StringDecoder.decode(-592844403706996L, table))) {
                        firstChar = 2;
                    }
                    switch (firstChar) {
                        case 0:
                        case 1:
                        case 2:
                            return streamInfo;
                        default:
                            break;
                    }
                }
                return streamInfo;
            }
            return streamInfo;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final boolean isPlayable(String str) {
        ((FormatTask) ((ServiceRegistry) HttpClient2.wrapper.registry).get(FormatTask.class)).getClass();
        return !TextUtils.isEmpty(HttpClient2.loadPlayerScript(str)) || HttpClient2.matchesUrl(str);
    }

    /**
     * Builds the video info for the context. When listings are still pending, it delivers the
     * partial result to the callback and returns a clone completed by mergeStreams.
     */
    public final AdResponse parseMediaInfo(AppHelper context, ResultCallback targetResource) {
        try {
            ServiceSlot dvrWindow = HttpClient2.wrapper;
            String[] table = StringDecoder.TABLE;
            AdResponse result = new AdResponse();
            result.details = context;
            AppContext context2;
            try {
                context2 = AppContext.getContext();
                try {
                    SearchClient factory = this.streamFactory;
                    factory.context = context2;
                    if (factory.siteConfig == null) {
                        factory.siteConfig = (SiteConfig) ((ServiceRegistry) dvrWindow.registry).get(SiteConfig.class);
                    }
                } catch (Throwable msg1) {
                    msg1.printStackTrace();
                }
            } catch (Throwable msg12) {
                msg12.printStackTrace();
                context.getBoolean(StringDecoder.decode(-1436852722011252L, table), false);
                StreamInfoWithIds fallbackInfo = buildVideoInfo(context,
                        context.getBoolean(StringDecoder.decode(-1436895671684212L, table), false),
                        context.getBoolean(StringDecoder.decode(-1436947211291764L, table), false));
                result.extras = fallbackInfo;
                try {
                    StreamInfoWithIds fallbackCopy = (StreamInfoWithIds) fallbackInfo.clone();
                    mergeStreams(fallbackCopy);
                    AdResponse fallbackResult = new AdResponse();
                    fallbackResult.details = context;
                    fallbackResult.extras = fallbackCopy;
                    return fallbackResult;
                } catch (CloneNotSupportedException ex2) {
                    ex2.printStackTrace();
                    // When cloning fails, pending is cleared and the fallback is abandoned. With
                    // context2 null the normal build below runs again and skips the preference
                    // check.
                    fallbackInfo.pending = false;
                    context2 = null;
                }
            }
            if (context2 != null) {
                ((AppConstants) dvrWindow.getComponent()).getClass();
                // With this preference off (default on), a request whose aux starts with this
                // prefix is rejected with code 16.
                if (!context2.getSharedPreferences(StringDecoder.decode(-397466341411956L, table), 0)
                        .getBoolean(StringDecoder.decode(-397526470954100L, table), true)) {
                    String aux = (String) context.aux;
                    if (aux != null && aux.startsWith(StringDecoder.decode(-1435886354369652L, table))) {
                        throw new ExtractionException(16, StringDecoder.decode(-1437857744358516L, table) + (String) context.ref);
                    }
                }
            }
            boolean bHotLive = context.getBoolean(StringDecoder.decode(-1437136189852788L, table), false);
            boolean bUseForkJoinPool = context.getBoolean(StringDecoder.decode(-1437230679133300L, table), false);
            boolean bUseStaged = context.getBoolean(StringDecoder.decode(-1437282218740852L, table), false);
            StreamInfoWithIds streamInfo = buildVideoInfo(context, bUseForkJoinPool, bUseStaged);
            result.extras = streamInfo;
            // A hot-live request skips merging and returns the first result with pending still
            // set.
            if (streamInfo != null && streamInfo.pending && !bHotLive) {
                if (targetResource != null) {
                    targetResource.deliver(result);
                }
                // Merges into a clone so the object already given to the callback is not changed
                // afterwards.
                StreamInfoWithIds streamInfo2 = (StreamInfoWithIds) streamInfo.clone();
                mergeStreams(streamInfo2);
                AdResponse result2 = new AdResponse();
                result2.details = context;
                result2.extras = streamInfo2;
                return result2;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resolves the resource id from the context URL, then fetches listings by category and turns
     * them into stream info. The category picks the client (codes 0 to 3), an id lookup (4), or a
     * fetch by URL (anything else). Returns null when the fetch gives nothing.
     */
    public final StreamInfoWithIds buildVideoInfo(AppHelper extractionContext, boolean preferMp4, boolean allowNativeMux) {
        try {
            String[] table = StringDecoder.TABLE;
            String strTargetUrl = (String) extractionContext.ref;
            boolean empty = TextUtils.isEmpty(strTargetUrl);
            MediaFile m1080Stream = null;
            String resourceId;
            if (empty) {
                resourceId = null;
            } else {
                resourceId = HttpClient2.extractId(Uri.parse(strTargetUrl));
            }
            if (TextUtils.isEmpty(resourceId)) {
                // Code 1 marks a URL without an extractable id. extractInfo rethrows this code
                // instead of trying other sources.
                throw new ExtractionException(1, MediaUtils.appendTwo(new StringBuilder(), StringDecoder.decode(-1439326623173748L, table), strTargetUrl));
            }
            String strCategory = extractionContext.getParam(StringDecoder.decode(-1438609363635316L, table));
            boolean bHideParent = TextUtils.equals(strCategory, StringDecoder.decode(-1438716737817716L, table));
            String strSiteList = (String) extractionContext.ref;
            String clientParam = extractionContext.getParam(StringDecoder.decode(-1437990888344692L, table));
            int iAdClean;
            SeekBlock streamListingsResult;
            try {
                // A missing category makes equals throw here. That is caught below and becomes an
                // ExtractionException with code 0.
                if (strCategory.equals(StringDecoder.decode(-1438033838017652L, table))) {
                    iAdClean = 2;
                } else if (strCategory.equals(StringDecoder.decode(-1438111147428980L, table))) {
                    iAdClean = 3;
                } else if (strCategory.equals(StringDecoder.decode(-1438171276971124L, table))) {
                    iAdClean = 0;
                } else if (strCategory.equals(StringDecoder.decode(-1438274356186228L, table))) {
                    iAdClean = 1;
                } else if (strCategory.equals(StringDecoder.decode(-1438325895793780L, table))) {
                    iAdClean = 4;
                } else if (strCategory.equals(StringDecoder.decode(-1438424680041588L, table))) {
                    iAdClean = 5;
                } else {
                    iAdClean = 65535;
                }
                SearchClient factory = this.streamFactory;
                if (iAdClean != 0 && iAdClean != 1 && iAdClean != 2 && iAdClean != 3) {
                    if (iAdClean != 4) {
                        streamListingsResult = factory.fetchByKey(strSiteList);
                    } else {
                        streamListingsResult = factory.search(resourceId);
                    }
                } else {
                    streamListingsResult = factory.submitRequest(SiteConfig.SITES.get(strCategory), resourceId, clientParam,
                            extractionContext.getBoolean(StringDecoder.decode(-1438557824027764L, table), false));
                }
            } catch (ExtractionException ex2) {
                throw ex2;
            } catch (Exception e) {
                throw new ExtractionException(0, e);
            }
            if (streamListingsResult != null) {
                String tokenKey = StringDecoder.decode(-1438802637163636L, table);
                // Stores the listing's token and state on the context so later requests in the
                // same extraction can reuse them.
                extractionContext.putExtra((String) streamListingsResult.token, tokenKey);
                String stateKey = StringDecoder.decode(-1438819817032820L, table);
                extractionContext.putExtra((String) streamListingsResult.contextState, stateKey);
            }
            StreamInfoWithIds extractedInfo;
            if (streamListingsResult != null) {
                extractedInfo = new StreamInfoWithIds();
                extractedInfo.title = (String) streamListingsResult.label;
                extractedInfo.author = (String) streamListingsResult.author;
                extractedInfo.duration = streamListingsResult.duration;
                extractedInfo.viewCount = streamListingsResult.viewCount;
                HashSet pendingIds = streamListingsResult.redirectUrls;
                extractedInfo.seenIds = pendingIds;
                // Ids still to load mark the info as pending. mergeStreams later loads them and
                // clears the flag.
                if (pendingIds != null && pendingIds.size() > 0) {
                    extractedInfo.pending = true;
                }
                // source is left null so that, after populateStreams, an empty source falls back
                // to the category name.
                extractedInfo.source = null;
                extractedInfo.coverUrl = (String) streamListingsResult.coverUrl;
                extractedInfo.timestamp = streamListingsResult.timestamp;
                extractedInfo.entries = (List) streamListingsResult.entries;
                extractedInfo.description = null;
            } else {
                extractedInfo = null;
            }
            if (extractedInfo != null) {
                populateStreams(streamListingsResult, extractedInfo);
                if (TextUtils.isEmpty(extractedInfo.source)) {
                    extractedInfo.source = strCategory;
                }
                // Without native-mux support, streams needing it stay listed but are marked not
                // streamable.
                if (!allowNativeMux) {
                    for (MediaFile stream : (List<MediaFile>) extractedInfo.streams) {
                        Codec codec = Codec.queryCodec(stream.codec);
                        if (codec != null && codec.isNeedNativeMux()) {
                            stream.streamable = false;
                        }
                    }
                }
                for (MediaFile stream2 : (List<MediaFile>) extractedInfo.streams) {
                    if (Codec.queryCodec(stream2.codec) == Codec.GP3_144P) {
                        stream2.streamable = false;
                    }
                }
                boolean bForceNative = false;
                for (MediaFile mFile : (List<MediaFile>) extractedInfo.streams) {
                    if (mFile.quality == Codec.MP4_1080P_VIDEO_399.getOriginTag()) {
                        m1080Stream = mFile;
                    }
                    if (mFile.quality == Codec.MP4_1080P_60FPS.getOriginTag() || mFile.quality == Codec.WEBM_1080P_60FPS_VIDEO_ONLY.getOriginTag()) {
                        bForceNative = true;
                    }
                }
                // When a 1080p60 stream exists, the plain 1080P_399 stream is marked not
                // streamable so it is not picked over it.
                if (bForceNative && m1080Stream != null) {
                    m1080Stream.streamable = false;
                }
                // Non-streamable entries are removed only when preferMp4 is set and this context
                // flag (default true) allows it. Otherwise they stay with streamable false.
                if (extractionContext.getBoolean(StringDecoder.decode(-1439189184220276L, table), true) && preferMp4) {
                    List files = extractedInfo.streams;
                    if (files != null) {
                        Iterator it = files.iterator();
                        while (it.hasNext()) {
                            if (!((MediaFile) it.next()).streamable) {
                                it.remove();
                            }
                        }
                    }
                }
            }
            return extractedInfo;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Loads each pending id, passing the accumulated listing into each call, and merges the final
     * listing into videoInfo. Ids that fail are skipped. pending is cleared only when something
     * was loaded.
     */
    public final void mergeStreams(StreamInfoWithIds videoInfo) {
        HashSet seenIds = videoInfo.seenIds;
        if (seenIds != null) {
            try {
                SearchClient factory = this.streamFactory;
                factory.getClass();
                Iterator it = seenIds.iterator();
                SeekBlock resultToMerge = null;
                while (it.hasNext()) {
                    String targetUrl = (String) it.next();
                    try {
                        SeekBlock res = factory.loadListings(resultToMerge, targetUrl);
                        resultToMerge = res;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (resultToMerge != null) {
                    populateStreams(resultToMerge, videoInfo);
                    videoInfo.pending = false;
                }
            } catch (Exception e2) {
                // merging extra listings is best effort
            }
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
