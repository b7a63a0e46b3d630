/*
 * Builds the ordered list of keys to offer: every supported resolution plus each key stored with a
 * positive Integer count in a shared preferences file. Counts are re-read from preferences on
 * every call, wrapped in CountedKey objects, sorted by descending count with uncounted keys last,
 * and unwrapped back to plain keys.
 */
package app.media2;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.ui3.AppContext;
import app.util.CountedKey;
import strings.StringDecoder;

public final class FrequencySortedList extends ResolutionListBase {
    public static final MultiComparator sortComparator = new MultiComparator(0);

    public final List sortedKeys() {
        TreeMap treeMap = new TreeMap();
        Context context = AppContext.context;
        // Entries with an empty key, a null or non-Integer value, or a count of zero or less are
        // skipped, so they sort as uncounted.
        for (Map.Entry entry : context.getSharedPreferences(StringDecoder.decode(-2394531644771444L, StringDecoder.table), 0).getAll().entrySet()) {
            String str = (String) entry.getKey();
            Object value = entry.getValue();
            if (!TextUtils.isEmpty(str) && value != null && (value instanceof Integer)) {
                Integer num = (Integer) value;
                if (num.intValue() > 0) {
                    treeMap.put(str, num);
                }
            }
        }
        ArrayList arrayList = new ArrayList();
        // Every supported resolution is added even without a stored count (its count is then
        // null); removing it from the map keeps the loop below from adding it a second time.
        for (String str2 : ResolutionListBase.supportedResolutions) {
            arrayList.add(new CountedKey(str2, treeMap.get(str2)));
            treeMap.remove(str2);
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) treeMap.entrySet()) {
            arrayList.add(new CountedKey(entry2.getKey(), entry2.getValue()));
        }
        treeMap.clear();
        // Collections.sort is stable, so equal counts keep insertion order: resolutions in their
        // listed order, then other keys alphabetically from the TreeMap. Example: resolutions R1
        // and R2 uncounted, stored x=2 and y=5, gives y, x, R1, R2.
        Collections.sort(arrayList, sortComparator);
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((CountedKey) it.next()).key);
        }
        return arrayList2;
    }
}
