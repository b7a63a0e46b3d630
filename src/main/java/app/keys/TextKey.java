/*
 * Base for string-valued keys: the constructor runs JsonParser.validate on the source before
 * storing it, and afterwards only that text decides hashing and printing.
 */
package app.keys;

import java.util.Objects;

import json.JsonParser;

public abstract class TextKey {
    public final String text;
    public TextKey(String src) {
        JsonParser.validate(src);
        this.text = src;
    }

    @Override public final boolean equals(Object other) {
        if (this == other)
            return true;
        else if (other == null || getClass() != other.getClass())
            return false;
        // Because of the class check above, a ModuleKey and a TypeKey with the same text are
        // unequal even though their hash codes match.
        return Objects.equals(this.text, ((TextKey)other).text);
    }

    @Override public final int hashCode() {
        return text.hashCode();
    }

    @Override public final String toString() {
        return text;
    }
}
