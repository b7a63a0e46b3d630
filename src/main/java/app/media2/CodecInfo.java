package app.media2;

import app.media4.MediaFile;
import app.response.Codec;

/**
 * What MediaTracks.getCodecInfo works out for one quality label: the kind code, the label, the
 * type icon, the option's size bounds, its source file and codec.
 */
public final class CodecInfo {
    public final int kind;
    public final String label;
    public final int iconRes;
    public final Integer minValue;
    public final Integer maxValue;
    public final MediaFile source;
    public final Codec codec;

    public CodecInfo(int kind, String label, int iconRes, Integer minValue, Integer maxValue, MediaFile source, Codec codec) {
        this.kind = kind;
        this.label = label;
        this.iconRes = iconRes;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.source = source;
        this.codec = codec;
    }
}
