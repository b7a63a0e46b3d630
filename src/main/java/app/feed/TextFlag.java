/*
 * Value type for a flag and a string that defines its own equals, hashCode and toString. Equality
 * matches both fields null-safely, and the hash mixes in a fixed seed.
 */
package app.feed;

public final class TextFlag {
    public boolean enabled;
    public String text;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The class is final, so instanceof alone keeps equals symmetric with no subclass to
        // consider, and null fails here too.
        if (!(o instanceof TextFlag)) {
            return false;
        }
        TextFlag other = (TextFlag) o;
        if (enabled != other.enabled) {
            return false;
        }
        return text != null ? text.equals(other.text) : other.text == null;
    }

    @Override
    public final int hashCode() {
        // the leading 43 stands for a slot that is always null
        int result = (43 + 59) * 59 + (enabled ? 79 : 97);
        // Worked example: an enabled flag gives 6018+79 = 6097 before this line, and with a null
        // text the result is 6097*59+43 = 359766. A disabled flag starts from 6115 instead.
        return result * 59 + (text != null ? text.hashCode() : 43);
    }

    @Override
    public final String toString() {
        // The first value concatenated is a null String, which always renders as the text null.
        String[] entries = nr.StringTable.entries;
        return nr.StringTable.decode(-2772274018454644L, entries) + (String) null
                + nr.StringTable.decode(-2772377097669748L, entries) + enabled
                + nr.StringTable.decode(-2772428637277300L, entries) + text
                + nr.StringTable.decode(-2772471586950260L, entries);
    }
}
