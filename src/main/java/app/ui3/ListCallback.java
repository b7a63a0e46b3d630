/*
 * Callback that receives a loaded list of items; the element type is not checked.
 */
package app.ui3;

import java.util.List;

public interface ListCallback {

    void onItemsLoaded(List list);
}
