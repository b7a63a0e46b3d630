/*
 * Handles long presses in one of two modes, fixed by the constructor used. The no-argument form
 * (type 0) reads a preference and, when HomeActivity has no pending action, stores an
 * IndexedAction built with 27. It ignores any exception and reports the press as handled. The
 * PlayerSlidingPanel form (type 1) closes the player and returns false, leaving the long press
 * unconsumed.
 */
package app.ui3;

import android.view.View;

import androidx.fragment.app.Fragment;

import actions.IndexedAction;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.PlayerSlidingPanel;
import strings.StringDecoder;

/**
 * Listener for UI long-press interactions.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    
    public final int type;
    
    public LongClickHandler() {
        this.type = 0;
    }
    
    @Override
    public boolean onLongClick(final View view) {
        switch (type) {
            case 0:
                final String[] keys = StringDecoder.keys;
                try {
                    Analytics.getInstance();
                    StringDecoder.decode(-1727437324356724L, keys)
                            .equals(AppUtils.getPref(StringDecoder.decode(-1727454504225908L, keys), StringDecoder.decode(-1727475979062388L, keys)));
                    // An existing pending action is never replaced, so only the first press before
                    // it is consumed has an effect.
                    if (HomeActivity.pendingAction == null) {
                        final Fragment fragmentHost = HomeActivity.fragmentHost;
                        StringDecoder.decode(-1804566347058292L, keys);
                        HomeActivity.pendingAction = new IndexedAction(27);
                    }
                }
                catch (final Exception ignored) {}
                return true;
            default:
                PlayerSlidingPanel.closePlayer();
                return false;
        }
    }
    
    /** Constructor for the player sliding panel listener */
    public LongClickHandler(PlayerSlidingPanel playerActivity) {
        this.type = 1;
    }
    
}
