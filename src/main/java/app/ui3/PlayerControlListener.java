package app.ui3;

/**
 * Forwards the floating player's size changes and completion to the owner's floating view.
 */
public final class PlayerControlListener implements ProgressListener2 {

    public final MediaQueueController owner;

    public PlayerControlListener(MediaQueueController owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgress(int value) {
        this.owner.uiCallbacks.view.onProgress(value);
    }

    @Override
    public final void onComplete() {
        // Completion brings the minimized view back and leaves the last size in place.
        this.owner.uiCallbacks.view.setExpanded(false);
    }
}
