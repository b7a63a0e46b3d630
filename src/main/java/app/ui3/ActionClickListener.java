/*
 * Sends a click to the PlayerControls3 reached through the owning row's controller. The type fixed
 * at construction picks the action: type 0 opens the menu anchored at the row's action view, and
 * any other type seeks forward, logging any exception instead of propagating it.
 */
package app.ui3;

import android.view.View;

import strings.StringDecoder;

/**
 * Click listener for media control buttons.
 */
public final class ActionClickListener implements View.OnClickListener {
    
    public final int type;
    public final RowView owner;
    
    public ActionClickListener(RowView owner, int type) {
        this.type = type;
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                // Execute the bound control action
                ((PlayerControls3) ((PlaybackBridge) owner.controller).target).showMenu(owner.action);
                break;
            default:
                try {
                    ((PlayerControls3) ((PlaybackBridge) owner.controller).target).seekForward();
                } catch (Exception ex) {
                    Logger.error(StringDecoder.decode(-1923786049260660L, StringDecoder.keys), ex);
                }
                break;
        }
    }
}
