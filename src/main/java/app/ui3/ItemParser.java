/*
 * Fetches item lists from a ContentSource, replacing listed failures with empty lists, and turns
 * JSON into VideoItem lists. parseItems walks an array and keeps each non-null result of
 * parseItem. parseItem picks among several JSON layouts by testing which keys are present. A
 * JSONException while reading an optional field is printed and leaves that field at its preset
 * default.
 */
package app.ui3;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.avatar.ContentSource;
import app.network.ExtractionException;
import strings.StringDecoder;

public abstract class ItemParser {
    public static String lastError;

    /**
     * Returns the source's items, or a new empty list when the source throws IOException,
     * ExtractionException or NullPointerException. Any other exception propagates. Callers cannot
     * tell such a failure from a source that simply has no items.
     */
    public static List getItemsOrEmpty(ContentSource contentSource) {
        try {
            return contentSource.getItems();
        } catch (IOException e) {
            return new ArrayList();
        } catch (ExtractionException e) {
            return new ArrayList();
        } catch (NullPointerException e) {
            return new ArrayList();
        }
    }

    /**
     * Same contract as getItemsOrEmpty, applied to getSecondaryItems.
     */
    public static List getSecondaryItemsOrEmpty(ContentSource contentSource) {
        try {
            return contentSource.getSecondaryItems();
        } catch (IOException e) {
            return new ArrayList();
        } catch (ExtractionException e) {
            return new ArrayList();
        } catch (NullPointerException e) {
            return new ArrayList();
        }
    }

    /**
     * Same contract as getItemsOrEmpty, applied to getTertiaryItems.
     */
    public static List getTertiaryItemsOrEmpty(ContentSource contentSource) {
        try {
            return contentSource.getTertiaryItems();
        } catch (IOException e) {
            return new ArrayList();
        } catch (ExtractionException e) {
            return new ArrayList();
        } catch (NullPointerException e) {
            return new ArrayList();
        }
    }

    /**
     * Builds one VideoItem, or returns null. Two keys in content choose the caption source. If
     * either key is present, the caption comes from the first entry of that key's array and the
     * count is -1. If neither is present, a separate branch builds an item with a parsed count and
     * its own default caption.
     */
    public static VideoItem parseItem(JSONObject object) {
        String[] keys = StringDecoder.keys;
        // These are the fallbacks for fields that cannot be read. Each read below overrides them
        // only when it succeeds.
        String detail = StringDecoder.decode(-2000811992747124L, keys);
        String subtitle = StringDecoder.decode(-2000816287714420L, keys);
        String extra = StringDecoder.decode(-2000820582681716L, keys);
        String caption = StringDecoder.decode(-2000824877649012L, keys);
        // Without this key the method skips straight to the final return null, and parseItems
        // drops the entry.
        boolean has = object.has(StringDecoder.decode(-2000829172616308L, keys));
        String countText = null;
        if (has) {
            JSONObject content;
            try {
                content = object.getJSONObject(StringDecoder.decode(-2000923661896820L, keys));
            } catch (JSONException e) {
                e.printStackTrace();
                content = null;
            }
            String contentValue;
            try {
                contentValue = content.getString(StringDecoder.decode(-2001018151177332L, keys));
            } catch (JSONException e) {
                e.printStackTrace();
                contentValue = null;
            }
            JSONObject nested;
            try {
                nested = content.getJSONObject(StringDecoder.decode(-2000648783989876L, keys));
            } catch (JSONException e) {
                e.printStackTrace();
                nested = null;
            }
            String nestedValue;
            // nestedValue comes from a direct string when nested has that key. Otherwise it comes
            // from the first element of an array. A missing nested object leaves it null.
            if (nested == null) {
                nestedValue = null;
            } else if (nested.has(StringDecoder.decode(-2000674553793652L, keys))) {
                try {
                    nestedValue = nested.getString(StringDecoder.decode(-2000721798433908L, keys));
                } catch (JSONException e) {
                    e.printStackTrace();
                    nestedValue = null;
                }
            } else {
                try {
                    nestedValue = nested.getJSONArray(StringDecoder.decode(-2000769043074164L, keys)).getJSONObject(0).getString(StringDecoder.decode(-2000790517910644L, keys));
                } catch (JSONException e) {
                    e.printStackTrace();
                    nestedValue = null;
                }
            }
            if (content.has(StringDecoder.decode(-2001052510915700L, keys))) {
                try {
                    caption = content.getJSONObject(StringDecoder.decode(-2001095460588660L, keys)).getJSONArray(StringDecoder.decode(-2001138410261620L, keys)).getJSONObject(0).getString(StringDecoder.decode(-2001159885098100L, keys));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                if (!content.has(StringDecoder.decode(-2001181359934580L, keys))) {
                    // This branch passes its own default caption, so nothing read into caption is
                    // used here.
                    String defaultCaption = StringDecoder.decode(-2001361748561012L, keys);
                    // When this key is present, subtitle and detail become fixed constants and
                    // defaultsUsed is true. No array entry or count is read.
                    boolean useDefaults = content.has(StringDecoder.decode(-2001366043528308L, keys));
                    // -1 marks a missing count. It stays -1 when the count key is absent or
                    // useDefaults is true.
                    long count = -1L;
                    boolean defaultsUsed;
                    if (!useDefaults) {
                        JSONObject firstEntry;
                        try {
                            firstEntry = content.getJSONArray(StringDecoder.decode(-2001443352939636L, keys)).getJSONObject(0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            firstEntry = null;
                        }
                        // A missing first entry, or one lacking this key, makes the whole item
                        // null, so parseItems skips it.
                        if (firstEntry == null || !firstEntry.has(StringDecoder.decode(-2001520662350964L, keys))) {
                            return null;
                        }
                        try {
                            subtitle = firstEntry.getJSONObject(StringDecoder.decode(-2001670986206324L, keys)).getJSONObject(StringDecoder.decode(-2001821310061684L, keys)).getString(StringDecoder.decode(-2001842784898164L, keys));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (content.has(StringDecoder.decode(-2001890029538420L, keys))) {
                            try {
                                countText = content.getJSONObject(StringDecoder.decode(-2001950159080564L, keys)).getString(StringDecoder.decode(-2002010288622708L, keys));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The count is parsed from text rather than read as a JSON number.
                            count = AppUtils2.parseLocalizedNumber(countText);
                        }
                        // Without this key, detail becomes a fixed constant instead of keeping the
                        // preset default.
                        if (!content.has(StringDecoder.decode(-2002057533262964L, keys))) {
                            detail = StringDecoder.decode(-2002134842674292L, keys);
                        } else {
                            try {
                                detail = content.getJSONObject(StringDecoder.decode(-2002139137641588L, keys)).getString(StringDecoder.decode(-2002216447052916L, keys));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        defaultsUsed = false;
                    } else {
                        subtitle = StringDecoder.decode(-2002263691693172L, keys);
                        detail = StringDecoder.decode(-2002285166529652L, keys);
                        defaultsUsed = true;
                    }
                    // The test is inverted. extra is read from the nested array only when this key
                    // is absent, and is set to a constant when it is present.
                    if (!content.has(StringDecoder.decode(-2002289461496948L, keys))) {
                        try {
                            extra = content.getJSONObject(StringDecoder.decode(-2002371065875572L, keys)).getJSONArray(StringDecoder.decode(-2002452670254196L, keys)).getJSONObject(0).getString(StringDecoder.decode(-2002474145090676L, keys));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        extra = StringDecoder.decode(-2002495619927156L, keys);
                    }
                    // Items from this branch carry the parsed count and defaultsUsed. The final
                    // return below always passes -1 and false.
                    return new VideoItem(count, contentValue, nestedValue, subtitle, detail, extra, defaultCaption, defaultsUsed);
                }
                try {
                    caption = content.getJSONObject(StringDecoder.decode(-2001250079411316L, keys)).getJSONArray(StringDecoder.decode(-2001318798888052L, keys)).getJSONObject(0).getString(StringDecoder.decode(-2001340273724532L, keys));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            content.has(StringDecoder.decode(-2002499914894452L, keys));
            content.has(StringDecoder.decode(-2002577224305780L, keys));
            return new VideoItem(-1L, contentValue, nestedValue, subtitle, detail, extra, caption, false);
        }
        return null;
    }

    /**
     * Parses the elements in index order into a list sized to the array length. Null items are
     * skipped, so the result can be shorter, and an empty array gives an empty list. For example,
     * with three objects where the second lacks the required key, the result is the first and
     * third items, in that order.
     */
    public static ArrayList parseItems(JSONArray array) {
        int length = array.length();
        ArrayList items = new ArrayList(length);
        if (length > 0) {
            int i = 0;
            // next is computed before the element is parsed, and the loop breaks once next reaches
            // length, so index length-1 is the last one parsed.
            while (true) {
                int next = i + 1;
                JSONObject entry;
                try {
                    entry = array.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                    entry = null;
                }
                VideoItem item = parseItem(entry);
                if (item != null) {
                    items.add(item);
                }
                if (next >= length) {
                    break;
                }
                i = next;
            }
        }
        return items;
    }
}
