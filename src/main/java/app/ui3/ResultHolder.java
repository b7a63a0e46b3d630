package app.ui3;

import metrics.DependencyHolder;

/**
 * The channel screen's listener on the shared video presenter: each time the presenter registers a
 * channel's video list, it refreshes the screen's videos through the screen's dependency holder.
 */
public final class ResultHolder {
    public final DependencyHolder target;

    public ResultHolder(DependencyHolder target) {
        this.target = target;
    }
}
