package app.schedule;

/**
 * Stand-in for the Firebase scheduled executor that app.ui5.FeedItemBinder's executor factory
 * keeps (not served here); nothing schedules through it.
 */
public interface Scheduler {
}
