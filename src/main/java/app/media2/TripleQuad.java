/*
 * A mutable holder of four Triple values, with equals, hashCode and toString based on their
 * values.
 */
package app.media2;

import app.resolver.JsonPathUtils;
import kotlin.Triple;
import strings.StringDecoder;

public final class TripleQuad {
    public Triple fourth;

    public Triple second;

    public Triple third;

    public Triple first;

    public TripleQuad() {
    }

    /**
     * Equal when all four fields match null-safely; the same instance returns true at once.
     */
    public boolean equals(final Object o) {
        if(this == o) {
            return true;
        }

        if(o instanceof TripleQuad) {
            final TripleQuad that = (TripleQuad)o;
            return JsonPathUtils.equalsNullSafe(this.second, that.second) && JsonPathUtils.equalsNullSafe(this.first, that.first) && JsonPathUtils.equalsNullSafe(this.third, that.third) && JsonPathUtils.equalsNullSafe(this.fourth, that.fourth);
        } else {
            return false;
        }
    }

    /**
     * Like equals, this is null-safe for each field; a null field contributes zero.
     * Field order here is second, first, third, fourth.
     */
    public int hashCode() {
        int result = this.second == null ? 0 : this.second.hashCode();
        result = result * 31 + (this.first == null ? 0 : this.first.hashCode());
        result = result * 31 + (this.third == null ? 0 : this.third.hashCode());
        // Example: with only second set, to a Triple hashing to h, the result is h * 31 * 31 * 31,
        // that is h * 29791.
        result = result * 31 + (this.fourth == null ? 0 : this.fourth.hashCode());
        return result;
    }

    public String toString() {
        // Fields appear in the same order as in hashCode, second, first, third and fourth, each
        // after a decoded label.
        return StringDecoder.decode(-2395068515683444L, StringDecoder.keys) + this.second + StringDecoder.decode(-2395231724440692L, StringDecoder.keys) + this.first + StringDecoder.decode(-2395300443917428L, StringDecoder.keys) + this.third + StringDecoder.decode(-2395356278492276L, StringDecoder.keys) + this.fourth + ')';
    }
}
