package app.media2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.jsbridge.StorageHelper;
import kotlin.Triple;
import strings.StringDecoder;

/**
 * What the format lists share: the settings they read and write, the track last chosen, the
 * formats chosen for each kind of icon (saved as JSON in the settings) and the rows on show.
 */
public final class FragmentUtils {
    public static final FragmentUtils INSTANCE = new FragmentUtils();

    public static final SharedPreferences prefs;
    /** The chosen formats, one slot for each kind of icon, as FragmentClickHandler saves them. */
    public static final TripleQuad tripleQuad;
    /** The codec tags of the chosen formats; a row with one of them shows as chosen. */
    public static final Set<String> tagSet = new HashSet<>();
    /** The codec tag last chosen, under the key that FragmentClickHandler saves it. */
    public static String lastUrl;
    public static TrackItem currentTrack;
    public static TrackItem pendingTrack;
    /** The rows of the format list on show; a section starts with them. */
    public static final ArrayList items = new ArrayList();
    public static final ArrayList defaultItems = items;

    static {
        String[] table = StringDecoder.table;
        prefs = StorageHelper.getPrefs();
        String saved = prefs.getString(StringDecoder.decode(-2368336639233140L, table), null);
        TripleQuad quad = saved == null ? null : GsonHolder.GSON.fromJson(saved, TripleQuad.class);
        tripleQuad = quad != null ? quad : new TripleQuad();
        for (Triple slot : new Triple[]{tripleQuad.first, tripleQuad.second, tripleQuad.third, tripleQuad.fourth}) {
            if (slot != null && slot.getFirst() != null) {
                tagSet.add(String.valueOf(slot.getFirst()));
            }
        }
        lastUrl = prefs.getString(StringDecoder.decode(-2368491258055796L, table), null);
    }

    private FragmentUtils() {
    }

    public static boolean containsTag(Set<String> tags, String tag) {
        return tags.contains(tag);
    }

    /** Two rows are the same format when their codec tags are. */
    public static boolean isSameItem(String tag, String otherTag) {
        return TextUtils.equals(tag, otherTag);
    }

    /** A row's title is its format's title. */
    public static String toId(String title) {
        return title;
    }

    /** The codec tag as a row shows it. */
    public static String formatTag(String codecTag) {
        return QualityLabels.normalizeCodec(codecTag);
    }
}
