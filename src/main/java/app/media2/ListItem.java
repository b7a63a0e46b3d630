/*
 * Base row type whose fixed viewType tells the adapter which holder to create.
 */
package app.media2;

public abstract class ListItem {
    public final int viewType;

    public ListItem(int i) {
        this.viewType = i;
    }
}
