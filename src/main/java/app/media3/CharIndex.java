/*
 * Copies a string into a char array and keeps the caller's index array.
 */
package app.media3;

public final class CharIndex {
    public final char[] chars;
    public final int[] indices;

    public CharIndex(String str, int[] indices) {
        this.chars = str.toCharArray();
        this.indices = indices;
    }
}
