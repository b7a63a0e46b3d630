/*
 * Mutable holder pairing a name with an integer position.
 */
package app.media3;

public final class LoadState {

    public String name;
    public int position;
}
