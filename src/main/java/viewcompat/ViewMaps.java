package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

/**
 * The views' shared weak map, which the dialog views read while they move, so that a view is held
 * no longer than the window keeps it.
 */
public final class ViewMaps {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();
}
