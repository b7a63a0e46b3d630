/*
 * Holds two strings, either of which may be null, and compares them by value.
 */
package app.ui3;

import app.text.StringDecoder;

public final class NameValuePair {
    public final String name;

    public final String value;

    public NameValuePair(final String name, final String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NameValuePair)) {
            return false;
        }
        final NameValuePair nameValuePair = (NameValuePair) obj;

        return AppUtils2.equalsSafe(name, nameValuePair.name) && AppUtils2.equalsSafe(value, nameValuePair.value);
    }

    @Override
    public int hashCode() {
        // A null field contributes 0, so a pair with a null name and value "a" hashes to 31 * 0 +
        // 97 = 97; equal pairs always get equal hashes.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        String[] table = StringDecoder.table;
        // The name and value are wrapped by three decoded text pieces read from the shared table.
        return StringDecoder.decode(-2004436945144948L, table) + name + StringDecoder.decode(-2004600153902196L, table)
                + value + StringDecoder.decode(-2004651693509748L, table);
    }
}
