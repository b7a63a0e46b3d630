package app.layout;

import androidx.fragment.app.Fragment;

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
}
