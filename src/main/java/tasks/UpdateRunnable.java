package tasks;

import app.ui3.CommentViewHolder;
import app.ui3.MissionAdapter;
import app.ui3.MissionViewHolder;

/**
 * A task posted to a view or handler, told apart by kind: 4 trims a comment row to two lines once
 * its text has a layout; 6 redraws the progress of each download row that the adapter tracks.
 */
public final class UpdateRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public UpdateRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 4) {
            ((CommentViewHolder) target).trimToTwoLines();
        } else if (kind == 6) {
            for (Object holder : ((MissionAdapter) target).pendingHolders) {
                MissionAdapter.updateProgress((MissionViewHolder) holder);
            }
        }
    }
}
