/*
 * Pairs a view container with an integer index; both values are fixed at construction.
 */
package app.ui;

import android.view.ViewGroup;

public final class ContainerSpec {
    public final int index;
    public final ViewGroup container;

    public ContainerSpec(ViewGroup viewGroup, int i) {
        this.index = i;
        this.container = viewGroup;
    }
}
