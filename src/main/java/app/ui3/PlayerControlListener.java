package app.ui3;

/**
 * Forwards progress values and completion to the owner's progress view.
 */
public final class PlayerControlListener implements ProgressListener2 {

    public final MediaQueueController owner;

    public PlayerControlListener(MediaQueueController owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgress(int value) {
        this.owner.uiCallbacks.progressView.setProgress(value);
    }

    @Override
    public final void onComplete() {
        // Completion only deactivates the view and leaves the last progress value in place.
        this.owner.uiCallbacks.progressView.setActive(false);
    }
}
