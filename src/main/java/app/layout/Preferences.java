package app.layout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Base of the holders of a site's fixed option lists; also holds the page layer's request
 * executor and locale stores, set at start.
 */
public abstract class Preferences {
    public static Object httpExecutor;
    public static Object dataStore;
    public static Object dataClient;

    /** Shows the text as a toast over the fragment's context; duration 0 is short, 1 long. */
    public static void showToast(int duration, Fragment fragment, String text) {
        utils.CollectionUtils2.showToast(fragment.requireContext(), duration, text);
    }

    /** The list's scroll axis: its linear or staggered grid layout manager's orientation, else -1. */
    public static int getOrientation(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).getOrientation();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) manager).getOrientation();
        }
        return -1;
    }

    /** Whether the video's page address, which its thumbnailUrl holds, is a web address. */
    public static boolean isValidThumbnail(String url) {
        return app.media3.HttpClient2.isValidUrl(url);
    }

    /** The drawable of the given resource id, in the context's theme. */
    public static android.graphics.drawable.Drawable getDrawable(android.content.Context context, int resId) {
        return androidx.core.content.ContextCompat.getDrawable(context, resId);
    }
}
