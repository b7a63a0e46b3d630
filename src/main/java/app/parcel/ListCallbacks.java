package app.parcel;

/**
 * The callbacks of a chip list, with the screen that hosts the list and holds its selection.
 */
public final class ListCallbacks {
    public Object host;
}
