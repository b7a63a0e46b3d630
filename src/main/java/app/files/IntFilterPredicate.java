/*
 * Tests a code point against either the illegal file-name code points of a Commons IO FileSystem
 * or membership in a caller-supplied Set.
 */
package app.files;

import java.util.Arrays;
import java.util.Set;
import java.util.function.IntPredicate;

import org.apache.commons.io.FileSystem;

/*
 * Character test backed by a FileSystem (kind 0) or a character set (any other kind).
 */
public final class IntFilterPredicate implements IntPredicate {

    public final int kind;
    public final Object operand;

    public IntFilterPredicate(Object operand, int kind) {
        this.kind = kind;
        this.operand = operand;
    }

    @Override
    public final boolean test(int codePoint) {
        switch (this.kind) {
            case 0:
                // binarySearch assumes the array is sorted ascending; a non-negative index means
                // the code point was found.
                return Arrays.binarySearch(((FileSystem) operand).getIllegalFileNameCodePoints(), codePoint) >= 0;
            default:
                // The int is boxed to Integer before contains, so a Set holding Character values
                // never matches.
                return ((Set) operand).contains(codePoint);
        }
    }

}
