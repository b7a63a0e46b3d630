/*
 * Wraps one media format: the Codec it describes plus its name, URL, codec name, MIME type and
 * extra data, and maps a tag string back to a Codec. findFormatByTag checks Codec.values() in
 * declaration order and takes the first entry whose tag equals the argument. It may then drop that
 * entry when a context exists, the codec needs native muxing and a codec query for the tag returns
 * something. toString joins the tag and the string fields into one line.
 */
package app.media3;

import android.text.TextUtils;

import app.response.Codec;
import strings.StringDecoder;
import app.ui3.AppContext;

public final class MediaFormatInfo {
    public String codecName;
    public String extra;
    /**
     * The only final field, set once by the constructor; toString reads its tag, so a null codec
     * makes toString throw NullPointerException.
     */
    public final Codec format;
    public String mimeType = StringDecoder.decode(-399562285452404L, StringDecoder.table);
    public String name;
    public String url;
    /**
     * The player client's fields: the signature's query name and encrypted value, and the
     * format's category and status.
     */
    public String signatureParam, encryptedSignature, category, status;

    public MediaFormatInfo(Codec codec) {
        this.format = codec;
    }

    /**
     * Returns null when no tag matches; with equal tags the earlier declared codec wins unless the
     * context rule below skips it, e.g. without a context the second of two same-tag codecs is
     * returned when the first has a matching MIME type.
     */
    public static Codec findFormatByTag(String tag) {
        Codec codec = null;
        Codec[] values = Codec.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i < length) {
                Codec candidate = values[i];
                boolean hasContext = AppContext.getInstance() != null;
                boolean mimeMatches = candidate.getMime() != null && candidate.getMime().contains(StringDecoder.decode(-399605235125364L, StringDecoder.table));
                // Without a context, formats whose mime matches are skipped
                if ((hasContext || !mimeMatches) && TextUtils.equals(candidate.getTag(), tag)) {
                    codec = candidate;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        if (codec != null) {
            codec.isNeedNativeMux();
        }
        Codec result;
        // The native-mux check runs only with a context: a non-null Codec.queryCodec(tag) turns
        // the result into null, while a null answer or a thrown exception keeps the matched codec.
        if (AppContext.getInstance() == null || codec == null || !codec.isNeedNativeMux()) {
            result = codec;
        } else {
            try {
                result = Codec.queryCodec(tag) == null ? codec : null;
            } catch (Exception e) {
                e.printStackTrace();
                result = codec;
            }
        }
        if (result == null) {
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        String[] table = StringDecoder.table;
        sb.append(StringDecoder.decode(-399807098588276L, table));
        sb.append(this.format.getTag());
        sb.append(StringDecoder.decode(-399880113032308L, table));
        sb.append(this.name);
        sb.append('\'');
        sb.append(StringDecoder.decode(-399948832509044L, table));
        sb.append(this.url);
        sb.append('\'');
        sb.append(StringDecoder.decode(-399983192247412L, table));
        sb.append(this.codecName);
        sb.append('\'');
        sb.append(StringDecoder.decode(-400021846953076L, table));
        // The extra field and the literal "'}" close the quoted list of fields.
        return app.text.MediaUtils.appendTwo(sb, this.extra, "'}");
    }
}
