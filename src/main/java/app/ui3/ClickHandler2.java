/*
 * Click listener for a MediaRowView: it logs a decoded message through StartupConfig and forwards
 * the click to the row's primaryPresenter, cast to PlaybackCallbacks2.
 */
package app.ui3;

import android.view.View;

import strings.StringDecoder;

public final class ClickHandler2 implements View.OnClickListener {

    public final MediaRowView owner;
    public final int mode;

    public ClickHandler2(MediaRowView owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 passes the clicked view to onViewAttached; every other mode calls onPlayPaused.
        switch (mode) {
            case 0:
                StartupConfig.getInstance().appendLog(StringDecoder.decode(-2006601608662132L, StringDecoder.keys));
                ((PlaybackCallbacks2) owner.primaryPresenter).onViewAttached(view);
                break;
            default:
                StartupConfig.getInstance().appendLog(StringDecoder.decode(-2006631673433204L, StringDecoder.keys));
                ((PlaybackCallbacks2) owner.primaryPresenter).onPlayPaused();
        }
    }
}
