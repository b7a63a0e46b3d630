/*
 * Builds, once at class load, a table indexed by CircularProgress.Direction ordinal that gives the
 * four listed directions the codes 1 to 4.
 */
package com.common.helper.ext;

abstract public class ProgressDirectionMap {
    public static final int[] directionIndexes;

    static {
        CircularProgress.Direction[] dirs = CircularProgress.Direction.values();
        // Any direction not set below keeps the code 0.
        int[] indexes = new int[dirs.length];
        indexes[CircularProgress.Direction.LEFT_TO_RIGHT.ordinal()] = 1;
        indexes[CircularProgress.Direction.RIGHT_TO_LEFT.ordinal()] = 2;
        indexes[CircularProgress.Direction.TOP_TO_BOTTOM.ordinal()] = 3;
        indexes[CircularProgress.Direction.BOTTOM_TO_END.ordinal()] = 4;
        directionIndexes = indexes;
    }
}
