/*
 * Static helpers that turn loosely shaped Gson JSON into plain values. They pull text from
 * primitives or from objects that hold text in alternative members, map arrays through an
 * ActionCallback with an optional path, build Stats lists, and read a number out of a formatted
 * count string. The only shared state is the compiled COUNT_PATTERN.
 */
package app.extractor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.feed.Stats;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import mapping.ActionCallback;
import java.util.Map;
import app.resolver.JsonPathUtils;
import strings.StringDecoder;

public abstract class ExtractorUtils {

    /**
     * Compiled once at class load. parseCount reads capture group 1 of the first match, so the
     * pattern must define at least one group.
     */
    public static final Pattern COUNT_PATTERN = Pattern.compile(StringDecoder.decode(-2876293831396468L, StringDecoder.table));

    /**
     * Objects are resolved in a fixed order. The first checked member is returned as a string, the
     * second is recursed into, and a missing third member returns a fixed default string.
     * Otherwise the entries of that member's array are joined.
     */
    public static String extractText(JsonElement jsonElement) {
        String[] table = StringDecoder.table;
        // A Java null returns null. JsonNull and JsonArray are neither primitive nor object, so
        // they fall through to the IllegalArgumentException.
        if (jsonElement == null)
            return null;
        else if (jsonElement instanceof JsonPrimitive)
            return jsonElement.getAsString();
        else if (jsonElement instanceof JsonObject) {
            JsonObject d = jsonElement.getAsJsonObject();
            Map members = d.asMap();
            if (members.containsKey(StringDecoder.decode(-2874266606832756L, table))) {
                return d.get(StringDecoder.decode(-2874313851473012L, table)).getAsString();
            }
            if (members.containsKey(StringDecoder.decode(-2874361096113268L, table))) {
                return extractText(d.get(StringDecoder.decode(-2874382570949748L, table)));
            }
            if (!members.containsKey(StringDecoder.decode(-2874404045786228L, table))) {
                return StringDecoder.decode(-2874425520622708L, table);
            }
            JsonArray j = d.getAsJsonArray(StringDecoder.decode(-2874429815590004L, table));
            StringBuilder sb2 = new StringBuilder();
            // Every array element must be an object, or getAsJsonObject throws. Entries lacking
            // the member are skipped without a separator. For example, entries with values a, none
            // and b give "a b", with no doubled or edge spaces.
            for (int i = 0; i < j.asList().size(); i++) {
                JsonObject entry = j.get(i).getAsJsonObject();
                String key = StringDecoder.decode(-2874451290426484L, table);
                if (entry.asMap().containsKey(key)) {
                    if (sb2.length() > 0) {
                        sb2.append(' ');
                    }
                    sb2.append(j.get(i).getAsJsonObject().get(StringDecoder.decode(-2874472765262964L, table)).getAsString());
                }
            }
            return sb2.toString();
        } else throw new IllegalArgumentException(StringDecoder.decode(-2874494240099444L, table));
    }

    /**
     * Builds a new list in the original order without nulls and leaves the input unchanged. A null
     * input returns null, not an empty list.
     */
    public static ArrayList removeNulls(ArrayList arrayList) {
        if (arrayList == null) {
            return null;
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object next : arrayList) {
            if (next != null) {
                arrayList2.add(next);
            }
        }
        return arrayList2;
    }

    /**
     * A null array yields an empty list. Otherwise each element, first resolved through path str
     * by JsonPathUtils when str is non-null, is mapped into cls by callback. Null results are
     * kept, so the output size equals the array size.
     */
    public static ArrayList convertList(ActionCallback callback, JsonArray jsonArray, String str, Class cls) {
        ArrayList arrayList = new ArrayList();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.asList().size(); i++) {
                JsonElement g = jsonArray.get(i);
                if (str != null) {
                    g = JsonPathUtils.resolvePath(g, str);
                }
                arrayList.add(callback.fromJson(g, cls));
            }
        }
        return arrayList;
    }

    /**
     * Null input or no match returns 0. Otherwise every match of a fixed regex is removed from
     * group 1 before parsing. Text that is empty or exceeds the long range makes Long.parseLong
     * throw NumberFormatException.
     */
    public static Long parseCount(String str) {
        Long valueOf = 0L;
        if (str == null) {
            return valueOf;
        }
        Matcher matcher = COUNT_PATTERN.matcher(str);
        if (matcher.find()) {
            String group = matcher.group(1);
            String[] table = StringDecoder.table;
            return Long.parseLong(group.replaceAll(StringDecoder.decode(-2875082650618996L, table), StringDecoder.decode(-2875108420422772L, table)));
        }
        return valueOf;
    }

    /**
     * Java null and JsonNull both return null. An array maps each element to Stats. An object with
     * the checked member maps that member's array, and an object without it becomes a single
     * Stats. A primitive leaves the array unset and throws IllegalArgumentException naming its
     * class.
     */
    public static List toItemList(JsonElement jsonElement, ActionCallback callback) {
        String[] table = StringDecoder.table;
        JsonArray c1 = null;
        if (jsonElement != null) {
            if (jsonElement instanceof JsonNull) {
                return null;
            }
            ArrayList arrayList = new ArrayList();
            if (jsonElement instanceof JsonArray) {
                c1 = jsonElement.getAsJsonArray();
            } else if (jsonElement instanceof JsonObject) {
                JsonObject d = jsonElement.getAsJsonObject();
                String key = StringDecoder.decode(-2875112715390068L, table);
                if (!d.asMap().containsKey(key)) {
                    Stats stats = (Stats) callback.fromJson(d, Stats.class);
                    if (stats == null) {
                        // The single-object path returns immutable lists (empty when callback
                        // returns null), unlike the mutable ArrayList from the array path.
                        return Collections.EMPTY_LIST;
                    }
                    return Collections.singletonList(stats);
                }
                c1 = d.getAsJsonArray(StringDecoder.decode(-2875159960030324L, table));
            }
            if (c1 == null) {
                throw new IllegalArgumentException(StringDecoder.decode(-2875207204670580L, table).concat(jsonElement.getClass().getSimpleName()));
            }
            for (int i = 0; i < c1.asList().size(); i++) {
                // Null Stats from the callback stay in this list, unlike the single-object path
                // above, which drops a null result.
                arrayList.add((Stats) callback.fromJson(c1.get(i), Stats.class));
            }
            return arrayList;
        }
        return null;
    }
}
