/*
 * Tests an input against one stored string, with an integer code selecting the comparison. The
 * options are a JsonObject field, the string itself, a case name, a file system scheme, a wildcard
 * match, a pair key, or an AudioFormat codec, mime type or language. A mismatched input type
 * throws ClassCastException, and codes above 12 use the language check.
 */
package app.filter;

import java.nio.file.spi.FileSystemProvider;
import java.util.function.Predicate;

import com.grack.nanojson.JsonObject;
import zr.AudioFormat;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOCase;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

import nr.StringDecoder;

public final class ValuePredicate implements Predicate {

	public final int type;
	public final String value;

	public ValuePredicate(String text, int type) {
		this.type = type;
		this.value = text;
	}

	public final boolean test(Object input) {
		switch (type) {
		case 0:
			return ((JsonObject) input).getString(StringDecoder.decode(-3064830010788980L, StringDecoder.table),
					StringDecoder.decode(-3064864370527348L, StringDecoder.table))
					.equals(value);
		case 1:
		    return ((JsonObject) input).getString(StringDecoder.decode(-3064778471181428L, StringDecoder.table),
		    		StringDecoder.decode(-3064795651050612L, StringDecoder.table))
			.equals(value);
		case 2:
			// Calling equals on value means a null input returns false instead of throwing.
			return value.equals((String) input);
		case 3:
			return ((IOCase) input).getName().equals(value);
		case 4:
			return ((JsonObject) input).getString("service", "")
					.equals(value);
		case 5:
			return ((JsonObject) input).getString("key", "")
					.equals(value);
		case 6:
			// The scheme comparison ignores case, so "FILE" matches "file".
			return ((FileSystemProvider) input).getScheme().equalsIgnoreCase(value);
		case 7:
			String entityKey = ((JsonObject) input).getString("entityKey", null);
			// A missing entityKey yields null, which equals on value rejects without an exception.
			return value.equals(entityKey);
		case 8:
			final String s = value;
			return ((JsonObject) input).containsKey(s);
		case 9:
			return FilenameUtils.wildcardMatch(value, (String) input);
		case 10:
			// Null-safe comparison, where a null key matches only a null value.
			return StringUtils.equals(value, (String) ((Pair) input).getKey());
		case 11:
			return AudioFormat.matchesCodec(value, (AudioFormat) input);
		case 12:
			return AudioFormat.matchesMimeType(value, (AudioFormat) input);
		default:
			return AudioFormat.matchesLanguage(value, (AudioFormat) input);
		}
	}
	
}
