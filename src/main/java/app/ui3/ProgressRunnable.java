/*
 * Captures a start and an end time and, when run, passes both unchanged to the owner's
 * setProgress, so the update can be posted to whichever thread runs it.
 */
package app.ui3;

public final class ProgressRunnable implements Runnable {

    public final long endTime;
    public final DownloadItem owner;

    public final long startTime;

    public ProgressRunnable(DownloadItem owner, long startTime, long endTime) {
        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        long startTime = this.startTime;
        long endTime = this.endTime;
        owner.setProgress(startTime, endTime);
    }
}
