package app.ui3;

import android.os.CountDownTimer;

/**
 * When the countdown ends, the process is terminated unless the player is playing and the sleep
 * timer's finish-last-media option is on.
 */
public final class ExitTimer extends CountDownTimer {
    public ExitTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public final void onFinish() {
        boolean ready = false;
        try {
            AppContext.instance.getClass();
            // Any failure while reading readiness is logged and leaves ready false, which leads to
            // exit.
            ready = ((CommentsController) AppServices.sharedService().comments).sourceProvider.isPlaying();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (ready && DebugFlagLoader.debugEnabled) {
            AppContext.exitAllowed = true;
        } else {
            // This kills the whole process immediately, with no activity teardown.
            System.exit(0);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        ExitTimer exitTimer = (ExitTimer) AppContext.exitTimer;
    }
}
