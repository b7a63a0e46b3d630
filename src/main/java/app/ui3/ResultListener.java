/*
 * Callback contract for a result list's lifecycle, selection, refresh, item changes and resource
 * release.
 */
package app.ui3;

import java.util.ArrayList;

public interface ResultListener {
    void onAttach();

    void onClear();

    void onDetach();

    void onItemsChanged(MediaItem2 mediaItem2, ArrayList arrayList);

    void onRefresh3();

    void onSelect();

    void releaseResources();
}
