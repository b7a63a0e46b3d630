/*
 * Wraps one UpdateNotifier; ObserverGroup.activate walks these holders and calls notifyIfAdvanced
 * on each.
 */
package app.jsbridge;

public final class TrackerHolder {
    public final UpdateNotifier tracker;

    public TrackerHolder(UpdateNotifier tracker) {
        this.tracker = tracker;
    }
}
