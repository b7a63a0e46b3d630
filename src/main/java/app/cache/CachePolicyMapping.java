/*
 * Lookup table from CachePolicy ordinal to a case number: RESPECT_PERFORMANCE is 1, IGNORE is 2
 * and RESPECT_ALL is 3.
 */
package app.cache;

public abstract class CachePolicyMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CachePolicy.values().length];
        mapping[CachePolicy.RESPECT_PERFORMANCE.ordinal()] = 1;
        mapping[CachePolicy.IGNORE.ordinal()] = 2;
        mapping[CachePolicy.RESPECT_ALL.ordinal()] = 3;
        $EnumSwitchMapping$0 = mapping;
    }
}
