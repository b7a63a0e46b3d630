/*
 * Immutable holder for a single integer index.
 */
package app.ui3;

public final class IndexHolder {

    public final int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}
