/*
 * Handles editor actions on HomeActivity's search field. For the search action it hides the top
 * progress bar, shows the home list title icon, hides the shorts icon and runs a search with the
 * search bar's current text.
 */
package app.ui3;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.rennolix.mp4mp3.app.HomeActivity;


public final class EditorActionListener
        implements TextView.OnEditorActionListener {
    public final HomeActivity activity;


    public EditorActionListener(final HomeActivity t) {
        this.activity = t;
    }

    @Override
    public final boolean onEditorAction(final TextView t, final int i, final KeyEvent k) {
        // Action code 3 is EditorInfo.IME_ACTION_SEARCH. Other actions do nothing, yet they are
        // still reported as handled because the method always returns true.
        if (i == 3) {
            Looper.getMainLooper().getThread();
            Thread.currentThread();
            activity.getTopProgress().setVisibility(View.GONE);
            activity.getContentLayout().homeList.titleIcon.setVisibility(View.VISIBLE);
            activity.getContentLayout().bottomBar.shortsIcon.setVisibility(View.GONE);
            activity.performSearch(1, activity.getSearchBar().getText().toString());
        }
        return true;
    }
}
