package zr;

/**
 * One audio format of a stream: its codec, MIME type and language, which the format filters
 * compare with the value that they look for.
 */
public final class AudioFormat {
    public final String codec;
    public final String mimeType;
    public final String language;

    public AudioFormat(String codec, String mimeType, String language) {
        this.codec = codec;
        this.mimeType = mimeType;
        this.language = language;
    }

    public static boolean matchesCodec(String codec, AudioFormat format) {
        return codec.equals(format.codec);
    }

    public static boolean matchesMimeType(String mimeType, AudioFormat format) {
        return mimeType.equals(format.mimeType);
    }

    public static boolean matchesLanguage(String language, AudioFormat format) {
        return language.equals(format.language);
    }
}
