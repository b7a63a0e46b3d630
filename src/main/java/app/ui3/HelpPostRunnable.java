/*
 * Forwards to the help activity's UI thread when run: mode 0 queues an ActionTask with code 4, and
 * any other mode queues one with code 5. runOnUiThread runs the task at once if the caller is
 * already on the UI thread.
 */
package app.ui3;

import com.rennolix.mp4mp3.app.HelpActivity;

public final class HelpPostRunnable implements Runnable {
    public final int mode;

    public final HelpActivity activity;

    public HelpPostRunnable(HelpActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ActionTask call = new ActionTask(this, 4);
                this.activity.runOnUiThread(call);
                break;
            }
            default: {
                ActionTask call = new ActionTask(this, 5);
                this.activity.runOnUiThread(call);
            }
        }
    }
}
