/*
 * Carries what WebConfigLoader.fetchResult extracted from one JSON response: three optional
 * strings, a chosen sub-element, and the whole parsed element. fromJson serves the DESKTOP types
 * and fromRedirect serves every other type. Both first locate a qualifying object through
 * findRoot, so both throw JsonParseException when the response has none. equals, hashCode and
 * toString cover five fields; the source field is left out.
 */
package app.extractor;

import okhttp3.HttpUrl;

import com.google.gson.JsonParseException;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import strings.StringDecoder;

public final class SessionInfo {
    /**
     * fromJson fills this from an optional string key. fromRedirect fills it with
     * ExtractorUtils.extractText of one member.
     */
    public String model;
    public String config;
    /**
     * fromJson sets this to a keyed child of the root or to the root itself. In fromRedirect it is
     * root.get of one of two keys, so it is null when that key is absent.
     */
    public JsonElement manufacturer;
    /**
     * Always the element the factory received, not the located root. For an array input this keeps
     * the whole array even though only one member was used.
     */
    public JsonElement common;
    public String version;
    /** The query of the session that asked for this page; its next continuation asks with it. */
    public String source;

    public static SessionInfo fromJson(final JsonElement jsonElement) {
        final JsonObject root = findRoot(jsonElement);
        final String key = StringDecoder.decode(-2877500717206644L, StringDecoder.table);
        final Map members = root.asMap();
        // The first of two probed keys wins, and the root itself is the fallback when neither key
        // is present.
        JsonElement jsonElement2;
        if (members.containsKey(key)) {
            jsonElement2 = root.get(StringDecoder.decode(-2877539371912308L, StringDecoder.table));
        }
        else if (members.containsKey(StringDecoder.decode(-2877578026617972L, StringDecoder.table))) {
            jsonElement2 = root.get(StringDecoder.decode(-2877599501454452L, StringDecoder.table));
        }
        else {
            jsonElement2 = root;
        }
        // These three members are optional and stay null when absent. When present, getAsString
        // throws for an object or JSON-null value instead of returning null.
        String text = null;
        if (members.containsKey(StringDecoder.decode(-2877620976290932L, StringDecoder.table))) {
            text = root.get(StringDecoder.decode(-2877638156160116L, StringDecoder.table)).getAsString();
        }
        String text2 = null;
        if (members.containsKey(StringDecoder.decode(-2877655336029300L, StringDecoder.table))) {
            text2 = root.get(StringDecoder.decode(-2877702580669556L, StringDecoder.table)).getAsString();
        }
        String text3 = null;
        if (members.containsKey(StringDecoder.decode(-2877749825309812L, StringDecoder.table))) {
            text3 = root.get(StringDecoder.decode(-2877771300146292L, StringDecoder.table)).getAsString();
        }
        final SessionInfo sessionInfo = new SessionInfo();
        sessionInfo.config = text3;
        sessionInfo.version = text2;
        sessionInfo.model = text;
        sessionInfo.manufacturer = jsonElement2;
        sessionInfo.common = jsonElement;
        return sessionInfo;
    }

    public static SessionInfo fromRedirect(final String s, final JsonElement jsonElement) {
        // Calling equals on the decoded constant means a missing query parameter, which is null,
        // yields false instead of throwing. HttpUrl.get throws IllegalArgumentException if s is
        // not a valid http or https URL.
        final boolean equals = StringDecoder.decode(-2877792774982772L, StringDecoder.table)
                .equals(HttpUrl.get(s).queryParameter(StringDecoder.decode(-2877801364917364L, StringDecoder.table)));
        final JsonObject root = findRoot(jsonElement);
        final String extractText = ExtractorUtils.extractText(root.get(StringDecoder.decode(-2877822839753844L, StringDecoder.table)));
        final JsonElement element;
        // The query-parameter match picks which of two root members becomes manufacturer.
        if (equals) {
            element = root.get(StringDecoder.decode(-2877840019623028L, StringDecoder.table));
        }
        else {
            element = root.get(StringDecoder.decode(-2877874379361396L, StringDecoder.table));
        }
        final SessionInfo sessionInfo = new SessionInfo();
        // The redirect path never carries config or version; both are always null here.
        sessionInfo.config = null;
        sessionInfo.version = null;
        sessionInfo.model = extractText;
        sessionInfo.manufacturer = element;
        sessionInfo.common = jsonElement;
        return sessionInfo;
    }

    /**
     * For an array, the last object holding the key wins, because later matches overwrite earlier
     * ones. For an object, any of three keys qualifies it. Anything else, or no match, throws
     * JsonParseException, so callers never receive null.
     */
    public static JsonObject findRoot(final JsonElement jsonElement) {
        JsonObject result = null;
        if (jsonElement instanceof JsonArray) {
            final JsonArray array = jsonElement.getAsJsonArray();
            // No early exit: every element is scanned. With objects at indexes 1 and 4 both
            // holding the key, index 4 is returned.
            for (int i = 0; i < array.asList().size(); ++i) {
                final JsonElement item = array.get(i);
                if (item instanceof JsonObject) {
                    final JsonObject candidate = array.get(i).getAsJsonObject();
                    final String key = StringDecoder.decode(-2877913034067060L, StringDecoder.table);
                    if (candidate.asMap().containsKey(key)) {
                        result = candidate;
                    }
                }
            }
        }
        else if (jsonElement instanceof JsonObject) {
            // All three branches assign the same object, so the order of the checks only decides
            // how many lookups run before a match.
            if (jsonElement.getAsJsonObject().asMap().containsKey(StringDecoder.decode(-2877951688772724L, StringDecoder.table))) {
                result = jsonElement.getAsJsonObject();
            }
            else if (jsonElement.getAsJsonObject().asMap().containsKey(StringDecoder.decode(-2877990343478388L, StringDecoder.table))) {
                result = jsonElement.getAsJsonObject();
            }
            else if (jsonElement.getAsJsonObject().asMap().containsKey(StringDecoder.decode(-2878011818314868L, StringDecoder.table))) {
                result = jsonElement.getAsJsonObject();
            }
        }
        if (result != null) {
            return result;
        }
        // Reached for a null argument, a JSON primitive or JsonNull, an empty array, or any array
        // or object without a qualifying key.
        throw new JsonParseException(StringDecoder.decode(-2878080537791604L, StringDecoder.table));
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SessionInfo)) {
            return false;
        }
        final SessionInfo sessionInfo = (SessionInfo)o;
        if (this.config != null ? !this.config.equals(sessionInfo.config) : sessionInfo.config != null) {
            return false;
        }
        if (this.version != null ? !this.version.equals(sessionInfo.version) : sessionInfo.version != null) {
            return false;
        }
        if (this.model != null ? !this.model.equals(sessionInfo.model) : sessionInfo.model != null) {
            return false;
        }
        // Gson's JsonElement equality is structural, so separately parsed but identical JSON trees
        // compare equal here.
        if (this.manufacturer != null ? !this.manufacturer.equals(sessionInfo.manufacturer) : sessionInfo.manufacturer != null) {
            return false;
        }
        if (this.common != null) {
            return this.common.equals(sessionInfo.common);
        }
        return sessionInfo.common == null;
    }

    @Override
    public int hashCode() {
        // Uses the same 59/43 scheme as ClientConfig. With all five fields null: 102, then 6061,
        // 357642, 21100921 and finally 1244954382.
        int n = 43;
        final int configHash = this.config == null ? 43 : this.config.hashCode();
        final int versionHash = this.version == null ? 43 : this.version.hashCode();
        final int modelHash = this.model == null ? 43 : this.model.hashCode();
        final int manufacturerHash = this.manufacturer == null ? 43 : this.manufacturer.hashCode();
        final JsonElement common = this.common;
        if (common != null) {
            n = common.hashCode();
        }
        return ((((59 + configHash) * 59 + versionHash) * 59 + modelHash) * 59 + manufacturerHash) * 59 + n;
    }

    @Override
    public String toString() {
        // source is not printed, and common prints the entire parsed response, which can be long.
        return StringDecoder.decode(-2878243746548852L, StringDecoder.table) + this.config + StringDecoder.decode(-2878338235829364L, StringDecoder.table) + this.version + StringDecoder.decode(-2878394070404212L, StringDecoder.table) + this.model + StringDecoder.decode(-2878424135175284L, StringDecoder.table) + this.manufacturer + StringDecoder.decode(-2878492854652020L, StringDecoder.table) + this.common + StringDecoder.decode(-2878544394259572L, StringDecoder.table);
    }
}
