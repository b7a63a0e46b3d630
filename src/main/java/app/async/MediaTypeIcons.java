/*
 * Table indexed by MediaType2 ordinal: MUSIC maps to 1, VIDEO to 2, and every other type to 0.
 */
package app.async;

public abstract class MediaTypeIcons {
    public static final int[] indexByType = new int[MediaType2.values().length];

    static {
        indexByType[MediaType2.MUSIC.ordinal()] = 1;
        indexByType[MediaType2.VIDEO.ordinal()] = 2;
    }
}
