package app.ui3;

import java.util.ArrayList;
import java.util.List;

import app.avatar.ContinuationParser;
import app.strings.StringDecoder;
import media.MediaInfo;
import media.StreamType;

/** A parsed page's videos as the related list's rows, made as LoadListTask makes a playlist's. */
public final class Cache2 {

    public static List toList(ContinuationParser.Page page) {
        List list = new ArrayList();
        for (MediaInfo info : page.items) {
            String url = info.url;
            list.add(new MediaItem2(url.substring(url.indexOf(StringDecoder.decode(-2114461122366580L, StringDecoder.table)) + 1), info.title(), info.channelName(), AppUtils2.formatDuration(info.duration()), info.channelUrl(), info.viewCount(), info.uploadDate(), info.streamType == StreamType.LIVE_STREAM, info.channelAvatarUrl(), info.description(), info.category(), info.streamType.ordinal()));
        }
        return list;
    }
}
