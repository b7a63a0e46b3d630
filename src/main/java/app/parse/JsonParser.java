package app.parse;

import java.util.regex.Pattern;

import app.media4.MediaFile;
import app.response.Codec;
import app.text.StringPool;

/**
 * Reads a combined stream's tag (its format and the format it is made from, joined by the
 * separator that MediaTracks looks for) and sets a stream's estimated size.
 */
public final class JsonParser {

    /** The format and the format it is made from, or null when the tag names no two formats. */
    public static Codec[] parseCodecPair(String path) {
        String[] tags = path.split(Pattern.quote(StringPool.decode(-2394484400131188L, StringPool.table)));
        if (tags.length != 2) {
            return null;
        }
        Codec codec = Codec.getOriginCodec(tags[0]);
        Codec from = Codec.getOriginCodec(tags[1]);
        return codec == null || from == null ? null : new Codec[]{codec, from};
    }

    /** Sets the stream's estimated size, which ActivityHelper.getSize reads first. */
    public static void applySize(MediaFile file, long size) {
        file.durationMs = size;
    }

    /** Whether the video came from the app's own stream extractor (VideoInfo.fromExtractor). */
    public static boolean matchesFilter(String source) {
        return strings.StringPool.decode(-602916102016116L, strings.StringPool.TABLE).equals(source);
    }
}
