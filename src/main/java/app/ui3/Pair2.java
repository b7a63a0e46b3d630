/*
 * Serializable pair of two final references, either of which may be null. equals compares both
 * parts with AppUtils2.equalsSafe. hashCode is 31 times the first hash plus the second, with null
 * counting as 0; for example, a null first and a second hashing to 5 give 5. component1 and
 * component2 return the same values as getFirst and getSecond.
 */
package app.ui3;

import java.io.Serializable;

import strings.StringDecoder;

public final class Pair2 implements Serializable {

    public final Object getFirst() {
        return this.first;
    }

    public final Object getSecond() {
        return this.second;
    }

    private final Object first;
    private final Object second;

    public Pair2(Object first, Object second) {
        super();
        this.first = first;
        this.second = second;
    }

    public final Object component1() {
        return this.first;
    }

    public final Object component2() {
        return this.second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair2)) {
            return false;
        }
        final Pair2 p = (Pair2)other;
        return AppUtils2.equalsSafe(this.first, p.first) && AppUtils2.equalsSafe(this.second, p.second);
    }

    @Override
    public final int hashCode() {
        int result = (this.first != null) ? this.first.hashCode() : 0;
        result = 31 * result + ((this.second != null) ? this.second.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        final String[] keys = StringDecoder.keys;
        return StringDecoder.decode(-1904338437344372L, keys) + this.first + StringDecoder.decode(-1904347027278964L, keys) + this.second + ")";
    }
}
