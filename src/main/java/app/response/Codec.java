package app.response;

/**
 * The stream formats that the extractors know, keyed by their format tag. A real format is served
 * as it is; a mock format is made by the app from a real one, its origin: an MP3 converted from an
 * audio stream, or a video muxed on the device from a video-only stream and an audio stream.
 */
public enum Codec {
    GP3_144P("17", null, Family.REAL, "video/3gpp", 144, 64),
    GP3_240P("36", null, Family.REAL, "video/3gpp", 240, 160),
    MP4_360P("18", null, Family.REAL, "video/mp4", 360, 500),
    MP4_720P("22", null, Family.REAL, "video/mp4", 720, 1500),
    MP4_480P("135", null, Family.REAL, "video/mp4", 480, 1000),
    M4V_720P_VIDEO_ONLY("136", null, Family.REAL, "video/mp4", 720, 1500),
    MP4_720P_HD("298", null, Family.REAL, "video/mp4", 720, 2500),
    MP4_720P_HD_MP4("302", null, Family.REAL, "video/webm", 720, 2500),
    MP4_1080P("137", null, Family.REAL, "video/mp4", 1080, 4000),
    MP4_1080P_VIDEO_399("399", null, Family.REAL, "video/mp4", 1080, 4000),
    MP4_1080P_60FPS("299", null, Family.REAL, "video/mp4", 1080, 6000),
    M4V_1080P_60FPS_VIDEO_ONLY("312", null, Family.REAL, "video/mp4", 1080, 6000),
    WEBM_1080P_60FPS_VIDEO_ONLY("303", null, Family.REAL, "video/webm", 1080, 6000),
    MP4_2K("264", null, Family.REAL, "video/mp4", 1440, 9000),
    WEBM_2K_60FPS_VIDEO_ONLY("308", null, Family.REAL, "video/webm", 1440, 12000),
    MP4_4K("266", null, Family.REAL, "video/mp4", 2160, 18000),
    WEBM_4K_60FPS_VIDEO_ONLY("315", null, Family.REAL, "video/webm", 2160, 24000),
    M4A_48("139", null, Family.REAL, "audio/mp4", 48, 48),
    M4A_128K("140", null, Family.REAL, "audio/mp4", 128, 128),
    M4A_256K("141", null, Family.REAL, "audio/mp4", 256, 256),
    OPUS_50K("249", null, Family.REAL, "audio/webm", 50, 50),
    OPUS_70K("250", null, Family.REAL, "audio/webm", 70, 70),
    OPUS_160K("251", null, Family.REAL, "audio/webm", 160, 160),
    MP3_50K("mp3_50", "139", Family.MP3, "audio/mpeg", 50, 50),
    MP3_70K("mp3_70", "250", Family.WEBM_MP3, "audio/mpeg", 70, 70),
    MP3_128K("mp3_128", "140", Family.MP3, "audio/mpeg", 128, 128),
    MP3_160K("mp3_160", "251", Family.WEBM_MP3, "audio/mpeg", 160, 160),
    MP3_MOCK_320K_WITH_WEBM_160("mp3_320", "251", Family.WEBM_MP3, "audio/mpeg", 320, 320),
    MP4_144P_MUX("mux_144", "17", Family.HD, "video/mp4", 144, 64),
    MP4_240P_MUX("mux_240", "36", Family.HD, "video/mp4", 240, 160),
    MP4_360P_MUX("mux_360", "18", Family.HD, "video/mp4", 360, 500),
    MP4_480P_MUX("mux_480", "135", Family.HD, "video/mp4", 480, 1000),
    MP4_720P_MUX("mux_720", "136", Family.HD, "video/mp4", 720, 1500),
    MP4_720P_HD_MUX("mux_720hd", "298", Family.HD, "video/mp4", 720, 2500),
    MP4_1080P_60FPS_MUX("mux_1080", "299", Family.HD, "video/mp4", 1080, 6000),
    MP4_2K_60FPS_MUX("mux_2k", "308", Family.WEBM, "video/mp4", 1440, 12000),
    MP4_4K_60FPS_MUX("mux_4k", "315", Family.WEBM, "video/mp4", 2160, 24000),
    MP4_8K_VIDEO_MUX("mux_8k", "571", Family.HD, "video/mp4", 4320, 40000),
    MP3_MOCK_320K("mp3_320_m4a", "140", Family.MP3, "audio/mpeg", 320, 320),
    MP3_MOCK_216K("mp3_216", "140", Family.MP3, "audio/mpeg", 216, 216),
    WEBM_160K("webm_160", "251", Family.WEBM, "audio/webm", 160, 160);

    /** Where a format comes from: served as it is, or made by the app in one of these ways. */
    private enum Family { REAL, MP3, WEBM_MP3, HD, WEBM }

    /** The bitrates that a converted MP3 is offered in. */
    public static final BitrateHolder[] MP3_BITRATE_MOCK_CODEC_HOLDER = {
            new BitrateHolder(50), new BitrateHolder(70), new BitrateHolder(128),
            new BitrateHolder(160), new BitrateHolder(320)};

    private final String tag;
    private final String originTag;
    private final Family family;
    private final String mime;
    private final int qualityId;
    private final int recommendBitrate;

    Codec(String tag, String originTag, Family family, String mime, int qualityId, int recommendBitrate) {
        this.tag = tag;
        this.originTag = originTag;
        this.family = family;
        this.mime = mime;
        this.qualityId = qualityId;
        this.recommendBitrate = recommendBitrate;
    }

    public String getTag() {
        return tag;
    }

    /** The format tag as a number: its origin's for a format made from another, else its own. */
    public int getOriginTag() {
        return Integer.parseInt(originTag != null ? originTag : tag);
    }

    public String getMime() {
        return mime;
    }

    /** Height in pixels for video, bitrate in kbit/s for audio. */
    public int getQualityId() {
        return qualityId;
    }

    public int getCodecId() {
        return ordinal() + 1;
    }

    /** A short name for the format, such as 720p or 128k. */
    public String getAlias() {
        return qualityId + (isAudio() ? "k" : "p");
    }

    public int getRecommendBitrate() {
        return recommendBitrate;
    }

    public boolean isAudio() {
        return mime.startsWith("audio/");
    }

    /** A video muxed on the device from its video-only origin and an audio stream. */
    public boolean isNeedNativeMux() {
        return family == Family.HD || family == Family.WEBM;
    }

    /** The real format with this tag, or null. */
    public static Codec queryCodec(String tag) {
        Codec codec = getOriginCodec(tag);
        return codec == null || codec.family != Family.REAL ? null : codec;
    }

    /** The first mock format made from the format with this tag, or null. */
    public static Codec getMockCodec(String originTag) {
        for (Codec codec : values()) {
            if (codec.originTag != null && codec.originTag.equals(originTag)) {
                return codec;
            }
        }
        return null;
    }

    /** The format with this tag, real or mock, or null. */
    public static Codec getOriginCodec(String tag) {
        for (Codec codec : values()) {
            if (codec.tag.equals(tag)) {
                return codec;
            }
        }
        return null;
    }

    /** The MP3 at this bitrate made from the format with this tag, or null. */
    public static Codec getBitrateMockCodecByOriginTag(String originTag, int bitrate) {
        for (Codec codec : values()) {
            if (codec.isFamily(Family.MP3, Family.WEBM_MP3) && codec.recommendBitrate == bitrate
                    && codec.originTag.equals(originTag)) {
                return codec;
            }
        }
        return null;
    }

    public static boolean isMp3Tag(String tag) {
        return hasFamily(tag, Family.MP3, Family.WEBM_MP3);
    }

    public static boolean isWebM2Mp3Tag(String tag) {
        return hasFamily(tag, Family.WEBM_MP3, Family.WEBM_MP3);
    }

    public static boolean isYoutubeHDTag(String tag) {
        return hasFamily(tag, Family.HD, Family.HD);
    }

    public static boolean isYoutubeWebMTag(String tag) {
        return hasFamily(tag, Family.WEBM, Family.WEBM);
    }

    private static boolean hasFamily(String tag, Family one, Family other) {
        Codec codec = getOriginCodec(tag);
        return codec != null && codec.isFamily(one, other);
    }

    private boolean isFamily(Family one, Family other) {
        return family == one || family == other;
    }
}
