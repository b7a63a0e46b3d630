/*
 * Picks either audio or video tracks from a stream list. include2k and include4k decide whether
 * the MP4_2K and MP4_4K tags may pass, and both start as false. In video mode, matching tracks are
 * then moved to the front in the key order of a FrequencySortedList.
 */
package app.media2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.media.mime.MediaKind;
import app.media.mime.MediaTypes;
import app.media4.MediaFile;
import app.response.Codec;
import app.text.StringPool;
import app.ui3.AppContext;

public final class TrackFilter {

    public boolean include2k;
    public boolean include4k;

    public final ArrayList filterTracks(List list2, boolean isVideoSelected) {
        ArrayList<MediaFile> result = new ArrayList<>();
        Iterator<MediaFile> iterator = list2.iterator();
        while (iterator.hasNext()) {
            MediaFile source = iterator.next();
            // Since && binds before ||, the extension test excludes a track whatever include4k
            // says.
            boolean isExcluded = !include4k && TextUtils.equals(source.path, Codec.MP4_4K.getTag()) || source.getExtension().contains(StringPool.decode(-2394368436014196L, StringPool.table));
            boolean a = include2k || !TextUtils.equals(source.path, Codec.MP4_2K.getTag());

            if (a && !isExcluded) {
                // Tracks whose origin codec needs native muxing, or carries an MP3 or WebM-to-MP3
                // tag, are dropped in both modes.
                Codec originCodec = Codec.getOriginCodec(source.path);
                if (originCodec != null && (originCodec.isNeedNativeMux()
                        || Codec.isMp3Tag(originCodec.getTag()) || Codec.isWebM2Mp3Tag(originCodec.getTag()))) {
                    continue;
                }

                if(isVideoSelected){
                    // A track passes on either its MIME kind or its extension, so one matching
                    // test is enough.
                    if(MediaTypes.mediaTypeFromMime(source.getMimeType()) != MediaKind.VIDEO &&!MediaTypes.VIDEO_EXTENSIONS.contains( source.getExtension())){
                        continue;
                    }
                    result.add(source);
                }else {
                    if(MediaTypes.mediaTypeFromMime(source.getMimeType()) != MediaKind.AUDIO &&!MediaTypes.AUDIO_EXTENSIONS.contains( source.getExtension())){
                        continue;
                    }
                    result.add(source);
                }
            }
        }
        String fi = AppContext.context.getSharedPreferences(StringPool.decode(-2393999068826740L, StringPool.table), 0).getString(StringPool.decode(-2394059198368884L, StringPool.table), StringPool.decode(-2394213817191540L, StringPool.table));
        if (!fi.equals(StringPool.decode(-2394248176929908L, StringPool.table))) {
            if (!fi.equals(StringPool.decode(-2394286831635572L, StringPool.table))) {
                fi.equals(StringPool.decode(-2394346961177716L, StringPool.table));
            }
        }

        FrequencySortedList frequency =new FrequencySortedList();
        if (isVideoSelected) {
            synchronized (frequency) {
                // For each non-empty key in order, the first track from index i2 onward with that
                // mediaId moves to i2. Keys [b, a] and tracks [a, c, b] give [b, a, c], and the
                // remaining tracks keep their relative order.
                List<String> keys = frequency.sortedKeys();
                int i2 = 0;
                int size = result.size();
                Iterator<String> it = keys.iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    if (!TextUtils.isEmpty(key)) {
                        // search only behind the entries already moved to the front
                        int i3 = i2;
                        while (i3 < size && !key.equals(result.get(i3).mediaId)) {
                            i3++;
                        }
                        // An i3 of -1 means no track from i2 onward has the key, so nothing moves
                        // and i2 stays the same.
                        if (i3 >= size) {
                            i3 = -1;
                        }
                        if (i3 >= 0) {
                            if (i3 != i2)
                                result.add(i2, result.remove(i3));
                            i2++;
                        }
                    }
                }
            }
        }
        return result;
    }
}
