/*
 * Runnable that runs one of three deferred actions chosen by actionId, casting first and second to
 * the types that action expects. Action 0 records a play in the player's history, action 1
 * finishes first-draw tracking, and any other id delivers a SyncEvent to a SyncTask. Outside
 * action 0, wrong argument types throw ClassCastException when the runnable runs.
 */
package app.player;

import android.view.View;

import app.bitmap.HardwareBitmapState;
import app.events.SyncEvent;
import app.stream.AudioTrack2;
import app.sync.SyncTask;
import app.tracking.FirstDrawListener;
import app.util.Threads;

public final class DeferredAction implements Runnable {
    public final int actionId;
    public final Object first;
    public final Object second;

    public DeferredAction(int actionId, Object first, Object second) {
        this.actionId = actionId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                // Exceptions from this branch, including a ClassCastException for wrong argument
                // types or a failure in the history store, are swallowed so this branch does not
                // throw.
                try {
                    PlayerUiBase playerUi = (PlayerUiBase) this.first;
                    playerUi.history.record(playerUi.controller.mediaId, ((AudioTrack2) this.second).getId());
                    break;
                } catch (Exception ignored) {
                    break;
                }
            case 1:
                HardwareBitmapState state = HardwareBitmapState.getInstance();
                // State changes happen only after the main-thread check: drawing is marked
                // unblocked and the tracker is marked drawn, then the draw listener is detached
                // and all tracked listeners are cleared.
                Threads.assertMainThread();
                state.unblocked.set(true);
                ((FirstDrawListener) this.first).tracker.drawn = true;
                View view = ((FirstDrawListener) this.first).view;
                FirstDrawListener listener = (FirstDrawListener) this.second;
                view.getViewTreeObserver().removeOnDrawListener(listener);
                ((FirstDrawListener) this.first).tracker.listeners.clear();
                break;
            default:
                SyncTask.deliver((SyncTask) this.first, (SyncEvent) this.second);
                break;
        }
    }
}
