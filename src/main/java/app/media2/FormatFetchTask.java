/*
 * Builds a fixed menu of download formats for one media item, with sizes estimated from its
 * duration, and hands them to the base class as grouped tracks. The constructor stores the source
 * items, extras and listener. When a duration and source items exist, onStart builds the audio
 * entries, some of them gated by a stored preference set. It then builds five video entries, wraps
 * each format with the source items in an ExtractorRegistry, and groups them into tracks. onStart
 * then sets the title, entries and a timeout and marks the task loaded. activate reads that flag,
 * so the listener is refreshed only after onStart has finished.
 */
package app.media2;

import android.content.SharedPreferences;

import app.extractor.HtmlUtils;
import app.jsbridge.DecayInterpolator;
import app.jsbridge.StorageHelper;
import app.media4.MediaFile;
import app.response.Codec;
import app.resolver.JsonPathUtils;
import app.ui3.AppContext;
import app.util.AppConfig;

import com.rennolix.mp4mp3.videodownloader.R;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class FormatFetchTask extends TrackListItem {
    /**
     * Handed unchanged to every ExtractorRegistry built in onStart; when null or empty, no formats
     * are built, but title, entries and timeout are still set.
     */
    public final List sourceItems;
    public final List extraList;
    public final Refreshable listener;
    /**
     * Set true at the end of onStart and cleared by activate, which calls the listener only while
     * it is true.
     */
    public boolean loaded;
    /**
     * Becomes the base class entries in onStart, whether or not any formats were built.
     */
    public final List extras;

    /**
     * key goes to the base class and is read back in onStart as the duration in seconds; listener
     * and isMusic are passed to JsonPathUtils.checkParameter before any field is stored.
     */
    public FormatFetchTask(final MediaViewModel state, final ArrayList<?> sourceItems, final List extras, final List extrasList, final Long key, final Refreshable listener, final BooleanHolder isMusic)
    {
        super(state, key);
        final String[] keys = StringDecoder.keys;
        JsonPathUtils.checkParameter(listener, StringDecoder.decode(-2379997475441780L, keys));
        JsonPathUtils.checkParameter(isMusic, StringDecoder.decode(-2380061899951220L, keys));
        this.sourceItems = sourceItems;
        this.extras = extras;
        this.extraList = extrasList;
        this.listener = listener;
    }

    @Override
    public final boolean isSelectable()
    {
        return false;
    }

    /**
     * Notifies the listener only if a load had completed, so repeated activations refresh it at most
     * once.
     */
    @Override
    public final void activate()
    {
        super.activate();

        if(this.loaded) {
            // Cleared before refresh is called, so an activate reached again from inside refresh
            // finds it false and does not refresh a second time.
            this.loaded = false;
            this.listener.refresh();
        }
    }

    @Override
    public final void onStart() {
        final String[] keys = StringDecoder.keys;
        final List items = this.sourceItems;
        // The code treats key as the media duration in seconds.
        final Long durationSec = this.key;
        // Both a duration and at least one source item are required; otherwise tracks is left as
        // the base class held it.
        if(durationSec != null && items != null && !items.isEmpty()) {
            // Estimated sizes below are per-minute rates scaled by the duration
            float durationMinutes = DecayInterpolator.endValue;
            if(durationSec.longValue() > durationMinutes) {
                // For example, 300 seconds gives 5.0 minutes; the factors below are MiB per
                // minute, because 1048576 is 2^20.
                durationMinutes = durationSec.longValue() / 60.0f;
            }

            final ArrayList<MediaFile> formats = new ArrayList<>();
            final StringSet defaultValues = ConstantSet.values;
            final SharedPreferences prefs = StorageHelper.prefs;
            // Reads a string set from a named private preferences file, with ConstantSet.values as
            // the default when the key is absent; its members decide which optional audio bitrates
            // appear.
            final Set<String> preferPref = AppConfig.appContext.getSharedPreferences(StringDecoder.decode(-2363964362525812L, keys), 0)
                    .getStringSet(StringDecoder.decode(-2366275054931060L, keys), defaultValues);
            final LinkedList<MediaFile> audioFormats = new LinkedList<>();
            // The optional 70k MP3 entry comes first, and only when the set holds its marker; at
            // 0.52 MiB per minute, 5 minutes gives about 2.6 MiB.
            if(preferPref.contains(StringDecoder.decode(-2371471965359220L, keys))) {
                final MediaFile entry70k = new MediaFile();
                final Codec codec = Codec.MP3_70K;
                entry70k.mediaId = codec.getAlias();
                entry70k.path = codec.getTag();
                entry70k.mimeType = codec.getMime();
                entry70k.contentLength = (long)(0.52f * durationMinutes * 1048576.0f);
                // Every entry is built without a URL, headers or timestamps; only identity, mime
                // type, quality and the size estimate are filled in.
                entry70k.setUrl(null);
                // width holds the codec quality id rather than a pixel width, and height stays 0.
                entry70k.width = codec.getQualityId();
                entry70k.height = 0;
                entry70k.fileName = StringDecoder.decode(-2371506325097588L, keys);
                entry70k.headers = null;
                entry70k.updatedAt = 0L;
                entry70k.durationMs = 0L;
                audioFormats.add(entry70k);
            }

            // Computed once and shared by the MP3 and M4A 128k entries, which are always added; 5
            // minutes gives 0.94 * 5 * 1048576, about 4,928,307 bytes.
            final long size128k = (long)(0.94f * durationMinutes * 1048576.0f);
            MediaFile file = new MediaFile();
            Codec codec = Codec.MP3_128K;
            file.mediaId = codec.getAlias();
            file.path = codec.getTag();
            file.mimeType = codec.getMime();
            file.contentLength = size128k;
            file.setUrl(null);
            file.width = codec.getQualityId();
            file.height = 0;
            file.fileName = StringDecoder.decode(-2371523504966772L, keys);
            file.headers = null;
            file.updatedAt = 0L;
            file.durationMs = 0L;
            audioFormats.add(file);

            file = new MediaFile();
            codec = Codec.M4A_128K;
            file.mediaId = codec.getAlias();
            codec.getTag();
            file.mimeType = codec.getMime();
            file.width = codec.getQualityId();
            file.fileName = StringDecoder.decode(-2371540684835956L, keys);
            // Unlike the MP3 entries, path comes from a decoded string rather than from the codec
            // tag.
            file.path = StringDecoder.decode(-2371557864705140L, keys);
            file.contentLength = size128k;
            file.setUrl(null);
            file.height = 0;
            file.headers = null;
            file.updatedAt = 0L;
            file.durationMs = 0L;
            audioFormats.add(file);

            // The 160k entry (1.2 MiB per minute) and the 320k entry (2.4) follow, each only if
            // its marker is in the set, so the audio list stays in bitrate order.
            if(preferPref.contains(StringDecoder.decode(-2371575044574324L, keys))) {
                file = new MediaFile();
                codec = Codec.MP3_160K;
                file.mediaId = codec.getAlias();
                file.path = codec.getTag();
                file.mimeType = codec.getMime();
                file.contentLength = (long)(1.2f * durationMinutes * 1048576.0f);
                file.setUrl(null);
                file.width = codec.getQualityId();
                file.height = 0;
                file.fileName = StringDecoder.decode(-2371613699279988L, keys);
                file.headers = null;
                file.updatedAt = 0L;
                file.durationMs = 0L;
                audioFormats.add(file);
            }

            if(preferPref.contains(StringDecoder.decode(-2371630879149172L, keys))) {
                file = new MediaFile();
                codec = Codec.MP3_MOCK_320K_WITH_WEBM_160;
                file.mediaId = codec.getAlias();
                file.path = codec.getTag();
                file.mimeType = codec.getMime();
                file.contentLength = (long)(2.4f * durationMinutes * 1048576.0f);
                file.setUrl(null);
                file.width = codec.getQualityId();
                file.height = 0;
                file.fileName = StringDecoder.decode(-2371669533854836L, keys);
                file.headers = null;
                file.updatedAt = 0L;
                file.durationMs = 0L;
                audioFormats.add(file);
            }

            // Audio entries come first in formats and video entries after them; the registry list
            // below keeps this order.
            formats.addAll(audioFormats);
            final LinkedList<MediaFile> videoFormats = new LinkedList<>();

            // Five video entries are always added, 240p through 1080p, at 1.6, 5.1, 6.6, 15.5 and
            // 23.0 MiB per minute.
            file = new MediaFile();
            codec = Codec.GP3_240P;
            file.mediaId = codec.getAlias();
            codec.getTag();
            file.mimeType = codec.getMime();
            file.width = codec.getQualityId();
            file.fileName = StringDecoder.decode(-2371686713724020L, keys);
            file.path = StringDecoder.decode(-2371703893593204L, keys);
            file.contentLength = (long)(1.6f * durationMinutes * 1048576.0f);
            file.setUrl(null);
            file.height = 0;
            file.headers = null;
            file.updatedAt = 0L;
            file.durationMs = 0L;
            videoFormats.add(file);

            file = new MediaFile();
            codec = Codec.MP4_360P;
            file.mediaId = codec.getAlias();
            file.path = codec.getTag();
            file.mimeType = codec.getMime();
            file.contentLength = (long)(5.1f * durationMinutes * 1048576.0f);
            file.setUrl(null);
            file.width = codec.getQualityId();
            file.height = 0;
            file.fileName = StringDecoder.decode(-2371776908037236L, keys);
            file.headers = null;
            file.updatedAt = 0L;
            file.durationMs = 0L;
            videoFormats.add(file);

            file = new MediaFile();
            codec = Codec.MP4_480P;
            file.mediaId = codec.getAlias();
            codec.getTag();
            file.mimeType = codec.getMime();
            file.width = codec.getQualityId();
            file.fileName = StringDecoder.decode(-2371794087906420L, keys);
            // As with the 240p and M4A entries, path is a decoded string and not the codec tag.
            file.path = StringDecoder.decode(-2371811267775604L, keys);
            file.contentLength = (long)(6.6f * durationMinutes * 1048576.0f);
            file.setUrl(null);
            file.height = 0;
            file.headers = null;
            file.updatedAt = 0L;
            file.durationMs = 0L;
            videoFormats.add(file);

            file = new MediaFile();
            codec = Codec.MP4_720P;
            file.mediaId = codec.getAlias();
            file.path = codec.getTag();
            file.mimeType = codec.getMime();
            file.contentLength = (long)(15.5f * durationMinutes * 1048576.0f);
            file.setUrl(null);
            file.width = codec.getQualityId();
            file.height = 0;
            file.fileName = StringDecoder.decode(-2371884282219636L, keys);
            file.headers = null;
            file.updatedAt = 0L;
            file.durationMs = 0L;
            videoFormats.add(file);

            file = new MediaFile();
            codec = Codec.MP4_1080P;
            file.mediaId = codec.getAlias();
            file.path = codec.getTag();
            file.mimeType = codec.getMime();
            // At 5 minutes this is 115 MiB, or 120,586,240 bytes.
            file.contentLength = (long)(23.0f * durationMinutes * 1048576.0f);
            file.setUrl(null);
            file.width = codec.getQualityId();
            file.height = 0;
            file.fileName = StringDecoder.decode(-2371901462088820L, keys);
            file.headers = null;
            file.updatedAt = 0L;
            file.durationMs = 0L;
            videoFormats.add(file);

            formats.addAll(videoFormats);

            // Starts empty, sized for the formats, then appends one registry per format,
            // keyed by its mediaId.
            final ArrayList<ExtractorRegistry> registries = new ArrayList<>(formats.size());
            for(final MediaFile format : formats) {
                final String mediaId = format.mediaId;
                registries.add(new ExtractorRegistry(items, format, mediaId));
            }

            // groupByType receives the registries in format order, and its result replaces tracks.
            this.tracks = TrackListItem.groupByType(registries);
        }

        if(items != null) {
            String.format(AppContext.getContext().getResources().getQuantityString(R.plurals.k, items.size(), Integer.valueOf(items.size())),
                    Arrays.copyOf(new Object[0], 0));
        }

        // Title and entries are assigned even when no formats were built.
        this.title = StringDecoder.decode(-2380152094264436L, keys);
        this.entries = this.extras;
        // The duration in milliseconds, for example 300000 for 300 seconds, or 0 when no duration
        // is known.
        HtmlUtils.setTimeout(TimeUnit.SECONDS.toMillis(durationSec != null ? durationSec.longValue() : 0L));
        // Set last, so activate only triggers a refresh after onStart has fully run.
        this.loaded = true;
    }
}
