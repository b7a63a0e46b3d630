/*
 * Pulls one text string out of JSON embedded in a page. A pattern's first capture group is parsed
 * as JSON and walked along fixed key paths. parseByType chooses the route by type. One type uses
 * tertiaryPattern with findFirstItem and extractFirstText. Another tries parseDefault and falls
 * back to secondaryPattern, whose capture holds a second JSON string. Every other type uses
 * parseDefault alone. joinTexts and extractText take text only from sections whose type is listed
 * in knownTypes, and parse failures become fixed fallback strings rather than exceptions.
 */
package app.media3;

import static strings.StringDecoder.decode;
import static strings.StringDecoder.table;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResponseParser {
    public static final Pattern primaryPattern = Pattern.compile(decode(-364081560620148L, table));
    public static final Pattern secondaryPattern = Pattern.compile(decode(-364223294540916L, table));
    public static final Pattern tertiaryPattern = Pattern.compile(decode(-364360733494388L, table));
    /**
     * Type labels accepted by joinTexts and extractText. A section whose type is not in this array
     * contributes no text.
     */
    public static final String[] knownTypes = {
            decode(-364627021466740L, table),
            decode(-364661381205108L, table),
            decode(-364704330878068L, table),
            decode(-364738690616436L, table),
            decode(-364768755387508L, table),
            decode(-364803115125876L, table),
            decode(-364833179896948L, table),
            decode(-364858949700724L, table),
            decode(-364889014471796L, table),
            decode(-364940554079348L, table),
            decode(-364970618850420L, table),
            decode(-365000683621492L, table),
            decode(-365035043359860L, table),
            decode(-365069403098228L, table)
    };

    public static String parseByType(String json, String type) {
        if (type.equals(decode(-362698581150836L, table))) {
            Matcher matcher = tertiaryPattern.matcher(json);
            // No match returns a fallback string instead of throwing.
            if (!matcher.find()) return decode(-363140962782324L, table);

            String clean = matcher.group(1);
            // Seven regex replacements run in order before parsing. Because replaceAll reads its
            // first argument as a regex, editing a search string can change what it matches. An
            // empty capture skips the replacements and then fails to parse, which lands in the
            // JSONException branch.
            if (!TextUtils.isEmpty(clean)) {
                clean = clean
                        .replaceAll(decode(-363145257749620L, table), decode(-363171027553396L, table))
                        .replaceAll(decode(-363179617487988L, table), decode(-363205387291764L, table))
                        .replaceAll(decode(-363213977226356L, table), decode(-363239747030132L, table))
                        .replaceAll(decode(-363248336964724L, table), decode(-363274106768500L, table))
                        .replaceAll(decode(-363282696703092L, table), decode(-363308466506868L, table))
                        .replaceAll(decode(-363317056441460L, table), decode(-363342826245236L, table))
                        .replaceAll(decode(-363351416179828L, table), decode(-363377185983604L, table));
            }
            try {
                JSONObject obj = new JSONObject(clean);
                JSONArray arr = obj.getJSONArray(decode(-363385775918196L, table));
                JSONObject candidate = null;

                // The first array element that holds the nested key becomes the candidate and ends
                // the loop. Elements without the key throw and are skipped, so array order decides
                // which one is picked.
                for (int i = 0; i < arr.length(); i++) {
                    try {
                        candidate = arr.getJSONObject(i).getJSONObject(decode(-362990638926964L, table));
                        break;
                    } catch (Exception e) {
                    }
                }
                if (candidate != null) {
                    JSONObject section = findFirstItem(candidate);
                    if (section != null) return extractFirstText(section);
                }
                // Reached when no element had the key or findFirstItem found nothing.
                return decode(-363458790362228L, table);
            } catch (JSONException e) {
                // JSON errors and all other exceptions each map to their own fallback string.
                e.printStackTrace();
                return decode(-363463085329524L, table);
            } catch (Exception e) {
                return decode(-363467380296820L, table);
            }
        } else if (type.equals(decode(-362797365398644L, table))) {
            // A non-empty default result wins; only an empty one triggers the secondary pattern
            // path.
            String defaultResult = parseDefault(json);
            if (TextUtils.isEmpty(defaultResult)) {
                Matcher matcher = secondaryPattern.matcher(json);
                if (!matcher.find()) return decode(-361126623120500L, table);

                try {
                    JSONObject wrapper = new JSONObject(matcher.group(1));
                    JSONObject script = wrapper.getJSONObject(decode(-361130918087796L, table));
                    // The value under this key is itself a JSON string, so it is parsed a second
                    // time.
                    JSONObject data = new JSONObject(script.getString(decode(-361216817433716L, table)));

                    // Walks a fixed path with hard-coded indexes 1 and 0. Any missing step throws
                    // and is caught below, which returns the fallback.
                    JSONArray comments = data
                            .getJSONObject(decode(-361302716779636L, table))
                            .getJSONObject(decode(-361341371485300L, table))
                            .getJSONObject(decode(-361453040634996L, table))
                            .getJSONObject(decode(-361487400373364L, table))
                            .getJSONArray(decode(-361521760111732L, table))
                            .getJSONObject(1)
                            .getJSONObject(decode(-361560414817396L, table))
                            .getJSONArray(decode(-361646314163316L, table))
                            .getJSONObject(0)
                            .getJSONObject(decode(-361684968868980L, table))
                            .getJSONObject(decode(-361792343051380L, table))
                            .getJSONObject(decode(-361882537364596L, table))
                            .getJSONArray(decode(-362007091416180L, table));

                    // Takes the second-to-last comment. With fewer than two elements the index is
                    // negative, for example length 1 gives -1, and the lookup throws into the
                    // catch.
                    JSONObject commentEntry = comments.getJSONObject(comments.length() - 2)
                            .getJSONObject(decode(-362028566252660L, table))
                            .getJSONArray(decode(-362114465598580L, table))
                            .getJSONObject(0);

                    // optString gives an empty string for a missing key, which sends control to
                    // the nested array. If that array is also absent, optJSONArray returns null
                    // and the resulting exception is caught below.
                    String directText = commentEntry.optString(decode(-362153120304244L, table));
                    if (TextUtils.isEmpty(directText)) {
                        directText = commentEntry
                                .optJSONArray(decode(-362200364944500L, table))
                                .getJSONObject(0)
                                .getString(decode(-362221839780980L, table));
                    }
                    return directText;
                } catch (Exception e) {
                    e.printStackTrace();
                    return decode(-362243314617460L, table);
                }
            }
            return defaultResult;
        } else {
            return parseDefault(json);
        }
    }

    /**
     * Follows two object keys to an array and returns the first element that has the nested object
     * under the given key. Elements without it are skipped, and null means the path or every
     * element failed.
     */
    public static JSONObject findFirstItem(JSONObject section) {
        try {
            JSONArray items = section.getJSONObject(decode(-363737963236468L, table))
                    .getJSONObject(decode(-363772322974836L, table))
                    .getJSONArray(decode(-363931236764788L, table));

            for (int i = 0; i < items.length(); i++) {
                try {
                    return items.getJSONObject(i).getJSONObject(decode(-363957006568564L, table));
                } catch (JSONException ignored) {
                }
            }
        } catch (JSONException ignored) {
        }
        return null;
    }

    /**
     * Returns the first non-empty text that extractText produces across the content array.
     * Elements lacking the key, or yielding empty text, pass control to the next one, and the
     * fallback string is returned when none succeed.
     */
    public static String extractFirstText(JSONObject item) {
        try {
            JSONArray content = item.getJSONArray(decode(-362878969777268L, table));
            for (int i = 0; i < content.length(); i++) {
                try {
                    String text = extractText(content.getJSONObject(i).getJSONObject(decode(-362900444613748L, table)));
                    if (!TextUtils.isEmpty(text)) return text;
                } catch (JSONException ignored) {
                }
            }
        } catch (JSONException ignored) {
        }
        return decode(-362986343959668L, table);
    }

    /**
     * Walks three objects to an items array and joins the texts of the first item that has the
     * full four-key path. Later items are never examined, even when that join comes out empty.
     */
    public static String parseDefault(String json) {
        Matcher matcher = primaryPattern.matcher(json);
        if (!matcher.find()) return decode(-363471675264116L, table);

        try {
            JSONObject wrapper = new JSONObject(matcher.group(1));
            JSONObject root = wrapper.getJSONObject(decode(-363475970231412L, table));
            JSONObject section = root.getJSONObject(decode(-363514624937076L, table))
                    .getJSONObject(decode(-363626294086772L, table))
                    .getJSONObject(decode(-363660653825140L, table));
            JSONArray items = section.getJSONArray(decode(-363695013563508L, table));

            for (int i = 0; i < items.length(); i++) {
                JSONArray entry;
                try {
                    entry = items.getJSONObject(i)
                            .getJSONObject(decode(-360611227044980L, table))
                            .getJSONObject(decode(-360727191161972L, table))
                            .getJSONObject(decode(-360817385475188L, table))
                            .getJSONArray(decode(-360941939526772L, table));
                } catch (Exception e) {
                    // Items missing any key on the path are skipped.
                    continue;
                }
                return joinTexts(entry);
            }
        } catch (JSONException ignored) {
        }
        // Reached when the capture is not valid JSON, a key on the fixed path is missing, or no
        // item matched.
        return decode(-363733668269172L, table);
    }

    /**
     * Builds one string from the entries that carry the marked key and whose type is in
     * knownTypes. A content part with a non-empty value at the first key adds that value plus a
     * separator. Otherwise each sub-part that has the key adds its value with no separator. A
     * JSONException abandons the rest of that entry but keeps text already appended.
     */
    public static String joinTexts(JSONArray entries) {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < entries.length(); i++) {
            try {
                if (entries.getJSONObject(i).has(decode(-362247609584756L, table))) {
                    JSONObject item = entries.getJSONObject(i).getJSONObject(decode(-362333508930676L, table));

                    String type = item
                            .getJSONObject(decode(-362419408276596L, table))
                            .optString(decode(-362445178080372L, table));

                    if (Arrays.asList(knownTypes).contains(type)) {
                        JSONArray content = item.getJSONArray(decode(-362492422720628L, table));

                        for (int j = 0; j < content.length(); j++) {
                            JSONObject part = content.getJSONObject(j);
                            if (!part.optString(decode(-362531077426292L, table)).isEmpty()) {
                                builder.append(part.optString(decode(-362578322066548L, table)));
                                builder.append(decode(-362625566706804L, table));
                            } else {
                                JSONArray subParts = part.getJSONArray(decode(-362634156641396L, table));
                                for (int k = 0; k < subParts.length(); k++) {
                                    if (subParts.getJSONObject(k).has(decode(-362655631477876L, table))) {
                                        builder.append(subParts.getJSONObject(k).optString(decode(-362677106314356L, table)));
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    /**
     * Appends text only when some entry in the descriptor's type array names a known type. Each
     * run in each paragraph then adds its value plus a separator. A missing paragraph array yields
     * an empty string, and a missing descriptor or type array returns the fallback.
     */
    public static String extractText(JSONObject content) {
        StringBuilder text = new StringBuilder();
        try {
            JSONObject descriptor = content.getJSONObject(decode(-360963414363252L, table));
            JSONArray types = descriptor.getJSONArray(decode(-360989184167028L, table));

            Boolean hasKnown = false;
            for (int i = 0; i < types.length(); i++) {
                if (Arrays.asList(knownTypes).contains(types.getJSONObject(i).optString(decode(-361010659003508L, table)))) {
                    hasKnown = true;
                    break;
                }
            }

            if (hasKnown) {
                JSONArray paragraphs = null;
                try {
                    paragraphs = content.getJSONArray(decode(-361032133839988L, table));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                for (int i = 0; paragraphs != null && i < paragraphs.length(); i++) {
                    try {
                        // A paragraph without runs is skipped, and the next one is still read.
                        JSONArray runs = paragraphs.getJSONObject(i).getJSONArray(decode(-361070788545652L, table));
                        for (int j = 0; j < runs.length(); j++) {
                            text.append(runs.getJSONObject(j).optString(decode(-361092263382132L, table)));
                            text.append(decode(-361113738218612L, table));
                        }
                    } catch (JSONException ignored) {
                    }
                }
            }
        } catch (JSONException ignored) {
            return decode(-361122328153204L, table);
        }
        return text.toString();
    }
}
