package target;

import android.widget.ImageView;

import animation.Item;

/**
 * The image view that a transition shows a loaded drawable in.
 */
public final class TransitionHolder implements Item {
    public final ImageView view;

    public TransitionHolder(ImageView view) {
        this.view = view;
    }
}
