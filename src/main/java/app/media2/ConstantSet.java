/*
 * Holds one shared string set, filled once at class load with three strings decoded through
 * StringDecoder; because the set is a HashSet, equal decoded values would collapse into one entry.
 */
package app.media2;

import strings.StringDecoder;

public abstract class ConstantSet {
    public static final StringSet values;

    static {
        StringSet stringSet = new StringSet();
        stringSet.add(StringDecoder.decode(-2370587202096244L, StringDecoder.table));
        stringSet.add(StringDecoder.decode(-2370621561834612L, StringDecoder.table));
        stringSet.add(StringDecoder.decode(-2370660216540276L, StringDecoder.table));
        values = stringSet;
    }
}
