/*
 * Runs a search when the keyboard's search action fires on the query field, hiding the keyboard
 * first.
 */
package app.search.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import code.neon.app.musicplayer.fragments.search.SearchFragment;

import app.ui.ViewUtils;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchFragment fragment;

    public SearchEditorActionListener(SearchFragment $outer) {
        this.fragment = $outer;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
        // 3 is the IME search action
        if (keyCode != 3) {
            // Returning false leaves every other action to the default handling.
            return false;
        }
        ViewUtils.hideKeyboard(v);
        String query = v.getText().toString();
        // The current text is sent as-is, even when empty, along with the two fixed flags the
        // fragment expects.
        this.fragment.search(query, true, false);
        return true;
    }
}
