/*
 * Holds the state behind a dialog fragment for one media URL. The constructor reads the first url,
 * title and subtitle, and the duration, from the fragment's arguments, then creates a UrlExtractor
 * loader that onStart and onStop hand their calls to. applyResult judges a VideoInfo and updates
 * three HttpResponse holders: data, load state and empty state. A usable result also gets a
 * downloader built from it. formatList starts as a fixed list of eleven audio and video formats
 * built once at class load.
 */
package app.media2;

import android.net.Uri;
import android.text.TextUtils;

import com.common.helper.ext.AllViewsFragment;
import com.common.helper.ext.BaseDialogView;
import com.common.helper.ext.PopDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.handler.ActionCallback;
import app.util6.CollectionUtils2;
import app.core.AppHelper;
import app.database.DatabaseMigrations;
import app.extract.UrlExtractor;
import app.extractor.ContentDecryptor;
import app.jsbridge.LifecycleListener;
import app.jsbridge.ObserverGroup;
import app.layout.Preferences;
import app.media3.StreamFetchTask;
import observers.Observer;
import app.resolver.HttpResponse;
import app.response.Codec;
import app.ui3.AppUtils2;
import app.media4.MediaFile;
import app.media4.VideoInfo;
import strings.StringDecoder;

public final class MediaViewModel extends ObserverGroup {
    /**
     * Eleven MediaFile entries built in the static block; every instance's formatList refers to
     * this same list.
     */
    public static final Object FORMATS;
    /**
     * volatile so a value written on another thread is seen by applyResult; when true, applyResult
     * also writes emptyState.
     */
    public volatile boolean cancelled;
    /**
     * Replaced on each usable result by the value createDownloader returns, which receives the
     * previous downloader.
     */
    public MainThreadDispatcher downloader;
    public final AllViewsFragment fragment;
    /**
     * dataState starts null, loadState LOADING and emptyState GONE; applyResult moves them on, and
     * activate resets dataState.
     */
    public final HttpResponse dataState = new HttpResponse(null);
    public final HttpResponse loadState = new HttpResponse(LoadState.LOADING);
    public final HttpResponse emptyState = new HttpResponse(LoadState.GONE);
    /** The download settings of the chosen format (a FormatSettings), once one is chosen. */
    public final HttpResponse selectedFormat = new HttpResponse(null);
    /**
     * Refers to the shared FORMATS list rather than a copy.
     */
    public List formatList = (List) FORMATS;
    public final LifecycleListener loader;
    public final ActionCallback retryAction;
    /**
     * Only cleared here, by clearObservers; no method in this class assigns it any other value.
     */
    public StreamFetchTask session;
    public final Long duration;
    public final String subtitle;
    public final String title;
    /**
     * First entry of the urls argument list, or null; unlike title, subtitle and duration it is
     * not final.
     */
    public String url;

    static {
        // Each format below copies a Codec's alias, tag, mime type and quality id into mediaId,
        // path, mimeType and width, with a decoded label as fileName. Height stays 0, so
        // MultiComparator's non-zero mode orders these entries by quality id alone. Length and
        // time fields are 0, and url and headers are null.
        Codec codec = Codec.MP3_50K;
        String alias = codec.getAlias();
        String tag = codec.getTag();
        String mime = codec.getMime();
        int qualityId = codec.getQualityId();
        String[] table = StringDecoder.table;
        String label = StringDecoder.decode(-2374444082728052L, table);
        MediaFile file = new MediaFile();
        file.mediaId = alias;
        file.path = tag;
        file.mimeType = mime;
        file.contentLength = 0L;
        file.setUrl(null);
        file.width = qualityId;
        file.height = 0;
        file.fileName = label;
        file.headers = null;
        file.updatedAt = 0L;
        file.durationMs = 0L;
        Codec codec2 = Codec.MP3_70K;
        String alias2 = codec2.getAlias();
        String tag2 = codec2.getTag();
        String mime2 = codec2.getMime();
        int qualityId2 = codec2.getQualityId();
        String label2 = StringDecoder.decode(-2374461262597236L, table);
        MediaFile file2 = new MediaFile();
        file2.mediaId = alias2;
        file2.path = tag2;
        file2.mimeType = mime2;
        file2.contentLength = 0L;
        file2.setUrl(null);
        file2.width = qualityId2;
        file2.height = 0;
        file2.fileName = label2;
        file2.headers = null;
        file2.updatedAt = 0L;
        file2.durationMs = 0L;
        Codec codec3 = Codec.MP3_128K;
        String alias3 = codec3.getAlias();
        String tag3 = codec3.getTag();
        String mime3 = codec3.getMime();
        int qualityId3 = codec3.getQualityId();
        String label3 = StringDecoder.decode(-2374478442466420L, table);
        MediaFile file3 = new MediaFile();
        file3.mediaId = alias3;
        file3.path = tag3;
        file3.mimeType = mime3;
        file3.contentLength = 0L;
        file3.setUrl(null);
        file3.width = qualityId3;
        file3.height = 0;
        file3.fileName = label3;
        file3.headers = null;
        file3.updatedAt = 0L;
        file3.durationMs = 0L;
        Codec codec4 = Codec.M4A_128K;
        String alias4 = codec4.getAlias();
        // For M4A_128K the codec's tag is read and discarded, and path comes from a separately
        // decoded string; GP3_240P and MP4_480P below follow the same pattern.
        codec4.getTag();
        String mime4 = codec4.getMime();
        int qualityId4 = codec4.getQualityId();
        String label4 = StringDecoder.decode(-2374495622335604L, table);
        String tag4 = StringDecoder.decode(-2374512802204788L, table);
        MediaFile file4 = new MediaFile();
        file4.mediaId = alias4;
        file4.path = tag4;
        file4.mimeType = mime4;
        file4.contentLength = 0L;
        file4.setUrl(null);
        file4.width = qualityId4;
        file4.height = 0;
        file4.fileName = label4;
        file4.headers = null;
        file4.updatedAt = 0L;
        file4.durationMs = 0L;
        Codec codec5 = Codec.MP3_160K;
        String alias5 = codec5.getAlias();
        String tag5 = codec5.getTag();
        String mime5 = codec5.getMime();
        int qualityId5 = codec5.getQualityId();
        String label5 = StringDecoder.decode(-2374529982073972L, table);
        MediaFile file5 = new MediaFile();
        file5.mediaId = alias5;
        file5.path = tag5;
        file5.mimeType = mime5;
        file5.contentLength = 0L;
        file5.setUrl(null);
        file5.width = qualityId5;
        file5.height = 0;
        file5.fileName = label5;
        file5.headers = null;
        file5.updatedAt = 0L;
        file5.durationMs = 0L;
        Codec codec6 = Codec.MP3_MOCK_320K_WITH_WEBM_160;
        String alias6 = codec6.getAlias();
        String tag6 = codec6.getTag();
        String mime6 = codec6.getMime();
        int qualityId6 = codec6.getQualityId();
        String label6 = StringDecoder.decode(-2374547161943156L, table);
        MediaFile file6 = new MediaFile();
        file6.mediaId = alias6;
        file6.path = tag6;
        file6.mimeType = mime6;
        file6.contentLength = 0L;
        file6.setUrl(null);
        file6.width = qualityId6;
        file6.height = 0;
        file6.fileName = label6;
        file6.headers = null;
        file6.updatedAt = 0L;
        file6.durationMs = 0L;
        Codec codec7 = Codec.GP3_240P;
        String alias7 = codec7.getAlias();
        codec7.getTag();
        String mime7 = codec7.getMime();
        int qualityId7 = codec7.getQualityId();
        String label7 = StringDecoder.decode(-2374564341812340L, table);
        String tag7 = StringDecoder.decode(-2374581521681524L, table);
        MediaFile file7 = new MediaFile();
        file7.mediaId = alias7;
        file7.path = tag7;
        file7.mimeType = mime7;
        file7.contentLength = 0L;
        file7.setUrl(null);
        file7.width = qualityId7;
        file7.height = 0;
        file7.fileName = label7;
        file7.headers = null;
        file7.updatedAt = 0L;
        file7.durationMs = 0L;
        Codec codec8 = Codec.MP4_360P;
        String alias8 = codec8.getAlias();
        String tag8 = codec8.getTag();
        String mime8 = codec8.getMime();
        int qualityId8 = codec8.getQualityId();
        String label8 = StringDecoder.decode(-2374654536125556L, table);
        MediaFile file8 = new MediaFile();
        file8.mediaId = alias8;
        file8.path = tag8;
        file8.mimeType = mime8;
        file8.contentLength = 0L;
        file8.setUrl(null);
        file8.width = qualityId8;
        file8.height = 0;
        file8.fileName = label8;
        file8.headers = null;
        file8.updatedAt = 0L;
        file8.durationMs = 0L;
        Codec codec9 = Codec.MP4_480P;
        String alias9 = codec9.getAlias();
        codec9.getTag();
        String mime9 = codec9.getMime();
        int qualityId9 = codec9.getQualityId();
        String label9 = StringDecoder.decode(-2374671715994740L, table);
        String tag9 = StringDecoder.decode(-2374688895863924L, table);
        MediaFile file9 = new MediaFile();
        file9.mediaId = alias9;
        file9.path = tag9;
        file9.mimeType = mime9;
        file9.contentLength = 0L;
        file9.setUrl(null);
        file9.width = qualityId9;
        file9.height = 0;
        file9.fileName = label9;
        file9.headers = null;
        file9.updatedAt = 0L;
        file9.durationMs = 0L;
        Codec codec10 = Codec.MP4_720P;
        String alias10 = codec10.getAlias();
        String tag10 = codec10.getTag();
        String mime10 = codec10.getMime();
        int qualityId10 = codec10.getQualityId();
        String label10 = StringDecoder.decode(-2374761910307956L, table);
        MediaFile file10 = new MediaFile();
        file10.mediaId = alias10;
        file10.path = tag10;
        file10.mimeType = mime10;
        file10.contentLength = 0L;
        file10.setUrl(null);
        file10.width = qualityId10;
        file10.height = 0;
        file10.fileName = label10;
        file10.headers = null;
        file10.updatedAt = 0L;
        file10.durationMs = 0L;
        Codec codec11 = Codec.MP4_1080P;
        String alias11 = codec11.getAlias();
        String tag11 = codec11.getTag();
        String mime11 = codec11.getMime();
        int qualityId11 = codec11.getQualityId();
        String label11 = StringDecoder.decode(-2374779090177140L, table);
        MediaFile file11 = new MediaFile();
        file11.mediaId = alias11;
        file11.path = tag11;
        file11.mimeType = mime11;
        file11.contentLength = 0L;
        file11.setUrl(null);
        file11.width = qualityId11;
        file11.height = 0;
        file11.fileName = label11;
        file11.headers = null;
        file11.updatedAt = 0L;
        file11.durationMs = 0L;
        // All eleven entries are complete before the list is built, so FORMATS is ready as soon as
        // the class finishes loading.
        FORMATS = AppUtils2.listOf(new MediaFile[]{file, file2, file3, file4, file5, file6, file7, file8, file9, file10, file11});
    }

    public MediaViewModel(AllViewsFragment fragment) {
        this.fragment = fragment;
        ArrayList<String> stringArrayList;
        List subtitles;
        String str = null;
        // Each argument read treats a missing Bundle or a missing list as null, so url, title,
        // subtitle and duration may all end up null.
        this.url = (fragment.getArguments() == null || (stringArrayList = fragment.getArguments().getStringArrayList("urls")) == null) ? null : (String) CollectionUtils2.firstItemOrNull(stringArrayList);
        this.title = (fragment.getArguments() == null || (subtitles = ContentDecryptor.getTitles(fragment.getArguments())) == null) ? null : (String) CollectionUtils2.firstItemOrNull(subtitles);
        List subtitles2 = fragment.getArguments() != null ? ContentDecryptor.getSubtitles(fragment.getArguments()) : null;
        this.subtitle = subtitles2 != null ? (String) CollectionUtils2.firstItemOrNull(subtitles2) : str;
        this.duration = fragment.getArguments() != null ? ContentDecryptor.getDuration(fragment.getArguments()) : null;
        // One Observer is created and handed to whichever UrlExtractor is built below.
        Observer observer = new Observer(this, 27);
        // Both branches load through UrlExtractor, the app's one URL reader (app.core.AppHelper is
        // the request that it sends); extract_by_native only picks the branch.
        if (fragment.getArguments() != null && (fragment.getArguments() == null || !fragment.getArguments().getBoolean("extract_by_native", true))) {
            // Reached only when arguments exist and extract_by_native is explicitly false; missing
            // arguments or the default true fall through to the lines after this block, which
            // build the same kind of loader and retry action.
            this.loader = new UrlExtractor(this.url, observer);
            this.retryAction = new ActionCallback(this, 27);
            return;
        }
        this.loader = new UrlExtractor(this.url, observer);
        this.retryAction = new ActionCallback(this, 27);
    }

    @Override // app.jsbridge.ObserverGroup
    public final void activate() {
        super.activate();
        // The base class activates first; dataState is then reset so a later result can be
        // delivered into it.
        this.dataState.reset();
    }

    public final void applyResult(VideoInfo videoInfo) {
        // When cancelled, emptyState records FAILED for a null result and GONE otherwise;
        // processing then continues, so loadState and dataState are still updated below.
        if (this.cancelled) {
            this.emptyState.set(videoInfo == null ? LoadState.FAILED : LoadState.GONE);
        }
        // Usable only with streams, unless a stream URL carries the checked query value
        boolean usable = false;
        if (videoInfo != null && videoInfo.streams != null && !videoInfo.streams.isEmpty()) {
            boolean z3 = false;
            // Stream URLs are checked only when the thumbnail passes Preferences.isValidThumbnail;
            // with any other thumbnail, a non-empty stream list is enough to be usable.
            if (Preferences.isValidThumbnail(videoInfo.thumbnailUrl) && videoInfo.streams != null) {
                Iterator it = videoInfo.streams.iterator();
                while (it.hasNext()) {
                    String str = ((MediaFile) it.next()).url;
                    boolean matches;
                    // Any exception while parsing or reading the query counts as no match for that
                    // stream rather than ending the scan; the first match breaks out of the loop.
                    try {
                        Uri parse = Uri.parse(str);
                        matches = parse != null && TextUtils.equals(parse.getQueryParameter(StringDecoder.decode(-2563671751855220L, StringDecoder.table)), StringDecoder.decode(-2563701816626292L, StringDecoder.table));
                    } catch (Exception unused) {
                        matches = false;
                    }
                    if (matches) {
                        z3 = true;
                        break;
                    }
                }
            }
            // Example: a valid thumbnail and two streams, the second carrying the checked query
            // value, leaves usable false and leads to FAILED below; with neither stream matching,
            // the result is usable.
            if (!z3) {
                usable = true;
            }
        }
        // A null result, no streams, or a matching stream sets FAILED and stops here.
        if (!usable) {
            // loadState is the only holder changed on failure; dataState and the downloader keep
            // their earlier values.
            this.loadState.set(LoadState.FAILED);
            return;
        }
        // A usable result is stored and clears the loading state.
        if (videoInfo != null) {
            this.dataState.set(videoInfo);
            this.loadState.set(LoadState.GONE);
            // The previous downloader and dataState go into createDownloader, and its return value
            // replaces the field.
            this.downloader = DatabaseMigrations.createDownloader(videoInfo, this.downloader, this.dataState);
        }
    }

    public final void dismissOrClose() {
        // Dismisses the dialog view when the fragment has one, and otherwise dismisses the
        // fragment itself; the early return keeps both from running.
        PopDialogFragment popDialogFragment = this.fragment;
        BaseDialogView dialogView = popDialogFragment.dialogView;
        if (dialogView != null) {
            dialogView.dismiss();
            return;
        }
        popDialogFragment.dismissFragment();
    }

    @Override // app.jsbridge.ObserverGroup
    public final void clearObservers() {
        // Only the session reference is dropped; the loader and the state holders are left as they
        // are.
        this.session = null;
    }

    @Override // app.jsbridge.ObserverGroup
    public final void onStart() {
        // The single loader made in the constructor is reused across start and stop cycles:
        // onStart calls its release and onStop its onDestroyView.
        this.loader.release();
    }

    @Override // app.jsbridge.ObserverGroup
    public final void onStop() {
        this.loader.onDestroyView();
    }
}
