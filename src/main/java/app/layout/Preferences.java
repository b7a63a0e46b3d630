package app.layout;

import androidx.fragment.app.Fragment;

/**
 * Base of the holders of a site's fixed option lists.
 */
public abstract class Preferences {

    /** Shows the text as a toast over the fragment's context; duration 0 is short, 1 long. */
    public static void showToast(int duration, Fragment fragment, String text) {
        utils.CollectionUtils2.showToast(fragment.requireContext(), duration, text);
    }
}
