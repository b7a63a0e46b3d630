package app.media2;

import app.parcel.ListCallbacks;

/**
 * A chip of the selection list: the id that clicking it adds to or takes from the list's
 * selection, and the list's callbacks, whose host holds that selection.
 */
public final class ChipHolder {
    public ListCallbacks callbacks;
    public Integer itemId;
}
