/*
 * Function that picks one of eleven conversions by action. 0 tests a list for emptiness; 1, 5 and
 * 6 read track groups and their first format; 2 builds a label string; 3 and 4 return the value
 * field of list entries; 7 and above call a method on a g_2 value.
 */
package app.player;

import app.tracks.IndexedList;
import app.tracks.TrackEntry;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;

import java.util.List;
import java.util.function.Function;

import ps.q_2;
import zr.g_2;

import strings.StringDecoder;

public final class MappingFunction implements Function {
    public final int action;

    public MappingFunction(int i) {
        this.action = i;
    }

    /**
     * Interface default that chains this conversion with the given function.
     */
    @Override
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.action) {
            case 0:
                return Boolean.valueOf(((List) obj).isEmpty());
            case 1:
                // A track group always holds at least one format, so index 0 exists.
                return ((Tracks.Group) obj).getMediaTrackGroup().getFormat(0);
            case 2:
                q_2 videoStream = (q_2) obj;
                StringBuilder sb2 = new StringBuilder();
                g_2 audioFormat = videoStream.mediaFormat;
                // Joins three parts: the name looked up for the mediaFormat id (or for -1 when
                // mediaFormat is null), a fixed string from StringDecoder, and the resolution.
                return sb2.append(g_2.getNameById(audioFormat != null ? audioFormat.id : -1)).append(StringDecoder.decode(-2240642966555764L, StringDecoder.TABLE)).append(videoStream.resolution).toString();
            case 3:
                return ((IndexedList) obj).value;
            case 4:
                return ((TrackEntry) obj).value;
            case 5:
                return ((Tracks.Group) obj).getMediaTrackGroup();
            case 6:
                return ((TrackGroup) obj).getFormat(0).language;
            case 7:
                return ((g_2) obj).getSuffix();
            case 8:
                return g_2.describe((g_2) obj);
            case 9:
                return ((g_2) obj).getMimeType();
            // Action 10 and above, as well as any negative action, end up here.
            default:
                return ((g_2) obj).getName();
        }
    }

    @Override
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
