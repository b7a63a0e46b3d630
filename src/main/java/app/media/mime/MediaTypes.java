/*
 * Converts between MIME types, file extensions and a coarse MediaKind. Android's MimeTypeMap is
 * asked first; when it has no answer, getExtension falls back to the MIME subtype, and
 * getMediaType to extension sets filled once in the static initialiser from encoded strings.
 * getMediaType turns an extension into a MIME string and hands it to mediaTypeFromMime, which
 * classifies it by prefix alone.
 */
package app.media.mime;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.HashSet;

import strings.StringDecoder;

public abstract class MediaTypes {
    /**
     * The extension sets are filled only in the static block and never cleared, so any lookup
     * after class initialisation sees every entry.
     */
    public static final HashSet<String> AUDIO_EXTENSIONS = new HashSet<>();
    public static final HashSet<String> IMAGE_EXTENSIONS = new HashSet<>();
    public static final HashSet<String> VIDEO_EXTENSIONS = new HashSet<>();
    /**
     * Filled like the others, but getMediaType never consults it.
     */
    public static final HashSet<String> OTHER_EXTENSIONS = new HashSet<>();

    static {
        // Array sizes must equal the number of decode calls below; an unset slot would add null to
        // its set.
        String[] otherExtensions = new String[8];
        String[] imageExtensions = new String[6];
        String[] audioExtensions = new String[8];
        String[] videoExtensions = new String[17];
        String[] table = StringDecoder.TABLE;
        videoExtensions[0] = StringDecoder.decode(-1440262926044276L, table);
        videoExtensions[1] = StringDecoder.decode(-1440280105913460L, table);
        videoExtensions[2] = StringDecoder.decode(-1440297285782644L, table);
        videoExtensions[3] = StringDecoder.decode(-1440314465651828L, table);
        videoExtensions[4] = StringDecoder.decode(-1440331645521012L, table);
        videoExtensions[5] = StringDecoder.decode(-1440348825390196L, table);
        videoExtensions[6] = StringDecoder.decode(-1440366005259380L, table);
        videoExtensions[7] = StringDecoder.decode(-1440383185128564L, table);
        videoExtensions[8] = StringDecoder.decode(-1440400364997748L, table);
        videoExtensions[9] = StringDecoder.decode(-1440417544866932L, table);
        videoExtensions[10] = StringDecoder.decode(-1440434724736116L, table);
        videoExtensions[11] = StringDecoder.decode(-1440456199572596L, table);
        videoExtensions[12] = StringDecoder.decode(-1440469084474484L, table);
        videoExtensions[13] = StringDecoder.decode(-1440486264343668L, table);
        videoExtensions[14] = StringDecoder.decode(-1440503444212852L, table);
        videoExtensions[15] = StringDecoder.decode(-1440524919049332L, table);
        videoExtensions[16] = StringDecoder.decode(-1440542098918516L, table);
        audioExtensions[0] = StringDecoder.decode(-1440554983820404L, table);
        audioExtensions[1] = StringDecoder.decode(-1440572163689588L, table);
        audioExtensions[2] = StringDecoder.decode(-1440589343558772L, table);
        audioExtensions[3] = StringDecoder.decode(-1440606523427956L, table);
        audioExtensions[4] = StringDecoder.decode(-1440623703297140L, table);
        audioExtensions[5] = StringDecoder.decode(-1440640883166324L, table);
        audioExtensions[6] = StringDecoder.decode(-1440658063035508L, table);
        audioExtensions[7] = StringDecoder.decode(-1440675242904692L, table);
        imageExtensions[0] = StringDecoder.decode(-1440692422773876L, table);
        imageExtensions[1] = StringDecoder.decode(-1440709602643060L, table);
        imageExtensions[2] = StringDecoder.decode(-1440731077479540L, table);
        imageExtensions[3] = StringDecoder.decode(-1440748257348724L, table);
        imageExtensions[4] = StringDecoder.decode(-1440765437217908L, table);
        imageExtensions[5] = StringDecoder.decode(-1440782617087092L, table);
        otherExtensions[0] = StringDecoder.decode(-1440804091923572L, table);
        otherExtensions[1] = StringDecoder.decode(-1440821271792756L, table);
        otherExtensions[2] = StringDecoder.decode(-1440838451661940L, table);
        otherExtensions[3] = StringDecoder.decode(-1440855631531124L, table);
        otherExtensions[4] = StringDecoder.decode(-1440877106367604L, table);
        otherExtensions[5] = StringDecoder.decode(-1440894286236788L, table);
        otherExtensions[6] = StringDecoder.decode(-1440907171138676L, table);
        otherExtensions[7] = StringDecoder.decode(-1440928645975156L, table);
        AbstractCollection<String> others = OTHER_EXTENSIONS;
        // addAll copies every decoded entry; duplicates within one array collapse into a single
        // set element.
        VIDEO_EXTENSIONS.addAll(Arrays.asList(videoExtensions));
        AUDIO_EXTENSIONS.addAll(Arrays.asList(audioExtensions));
        IMAGE_EXTENSIONS.addAll(Arrays.asList(imageExtensions));
        others.addAll(Arrays.asList(otherExtensions));
    }

    /**
     * Returns the platform mapping if there is one, otherwise the text after the first slash, and
     * a decoded default when the result is empty or equals one decoded value. A null mimeType
     * skips both lookups and gets the default.
     */
    public static String getExtension(String mimeType) {
        String[] table = StringDecoder.TABLE;
        String extension = mimeType == null
                ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);

        if (TextUtils.isEmpty(extension) && mimeType != null) {
            // For an unmapped type such as application/x-foo, slash is 11 and the extension
            // becomes x-foo; a type without a slash keeps its empty or null result.
            int slash = mimeType.indexOf('/');
            if (slash >= 0) {
                // if is no mapping exists use what in doubt will be a reasonable extension
                extension = mimeType.substring(slash + 1);
            }
        }

        // This also catches a trailing slash, since a value like audio/ yields an empty substring.
        if (TextUtils.isEmpty(extension) || StringDecoder.decode(-1440048177679476L, table).equals(extension)) {
            extension = StringDecoder.decode(-1440056767614068L, table);
        }
        return extension;
    }

    /*
     * @return MediaType for a file extension
     */
    public static MediaKind getMediaType(String fileexExt) {
        // Null or empty input is UNKNOWN without touching MimeTypeMap.
        if (TextUtils.isEmpty(fileexExt)) {
            return MediaKind.UNKNOWN;
        }

        // Lower-cased so mixed-case input still matches the set entries; toLowerCase() without a
        // Locale follows the device default locale.
        String ext = fileexExt.toLowerCase();

        String mediaType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (TextUtils.isEmpty(mediaType)) {
            String[] table = StringDecoder.TABLE;
            // Fallback order is video, then audio, then image, so an extension found in more than
            // one set takes the first match; the decoded prefix plus the extension forms the MIME
            // string.
            if (VIDEO_EXTENSIONS.contains(ext)) {
                mediaType = StringDecoder.decode(-1439957983366260L, table) + ext;
            } else if (AUDIO_EXTENSIONS.contains(ext)) {
                mediaType = StringDecoder.decode(-1439988048137332L, table) + ext;
            } else if (IMAGE_EXTENSIONS.contains(ext)) {
                mediaType = StringDecoder.decode(-1440018112908404L, table) + ext;
            } else {
                // Unmatched extensions end as null, which mediaTypeFromMime turns into UNKNOWN.
                mediaType = null;
            }
        }

        return mediaTypeFromMime(mediaType);
    }

    /**
     * Tests the four decoded prefixes in order and returns the first that matches; any other
     * string, and null, is UNKNOWN.
     */
    public static MediaKind mediaTypeFromMime(String mime) {
        if (mime == null) {
            return MediaKind.UNKNOWN;
        }
        String[] table = StringDecoder.TABLE;
        if (mime.startsWith(StringDecoder.decode(-1440142666959988L, table))) {
            return MediaKind.VIDEO;
        } else if (mime.startsWith(StringDecoder.decode(-1440172731731060L, table))) {
            return MediaKind.AUDIO;
        } else if (mime.startsWith(StringDecoder.decode(-1440202796502132L, table))) {
            return MediaKind.IMAGE;
        } else if (mime.startsWith(StringDecoder.decode(-1440232861273204L, table))) {
            return MediaKind.MOVIE;
        } else {
            return MediaKind.UNKNOWN;
        }
    }
}
