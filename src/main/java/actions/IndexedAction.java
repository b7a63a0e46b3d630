package actions;

/**
 * The action that a click leaves pending on the home screen (HomeActivity.deferredAction and
 * pendingAction) while none is pending yet; the kind names the step it stands for. Nothing reads it
 * back in this build, so it only marks the slot as taken.
 */
public final class IndexedAction {

    public IndexedAction(int kind) {
    }
}
