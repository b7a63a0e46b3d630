package ai;

import android.view.View;

/**
 * The app's code uses this one class in several roles, told apart by the kind passed at
 * construction. Kind 7 is the view binding of the settings-style fragments: the root, its footer
 * and the switch row (container, label and switch).
 */
public final class MediaSession {
    public final int kind;
    public View root;
    public View footer;
    public View switchContainer;
    public View switchLabel;
    public View switchView;

    public MediaSession(int kind) {
        this.kind = kind;
    }
}
