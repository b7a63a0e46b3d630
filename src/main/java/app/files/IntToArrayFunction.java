/*
 * Array factory for toArray-style calls: given a length, it returns a new array of that length
 * whose element type depends on kind.
 */
package app.files;

import java.util.function.IntFunction;
import java.util.regex.Pattern;

import java.util.Comparator;

/*
 * Creates an array of the given length; the kind selects the array type.
 */
public final class IntToArrayFunction implements IntFunction {

    public final int kind;

    public IntToArrayFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(int length) {
        // Kind 0 gives String[], kind 2 gives Comparator[], and kind 1 or any other value gives
        // Pattern[]; a negative length throws NegativeArraySizeException.
        switch (kind) {
            case 0:
                return new String[length];
            case 1:
                return new Pattern[length];
            case 2:
                return new Comparator[length];
            default:
                return new Pattern[length];
        }
    }

}
