/*
 * Callback contract for a list that receives items, starts loading and refreshes.
 */
package app.ui3;

import java.util.ArrayList;

public interface ListCallback2 {
    void setItems(ArrayList list);

    void onLoadStart();

    void onRefresh2();
}
