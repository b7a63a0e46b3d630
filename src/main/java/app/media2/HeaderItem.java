/*
 * Section header row showing an icon and a label resource, always with list view type 0.
 */
package app.media2;

public final class HeaderItem extends ListItem {
    public final int iconRes;
    public final int labelRes;

    public HeaderItem(int iconRes, int labelRes) {
        super(0);
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }
}
