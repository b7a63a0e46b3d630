package app.ui3;

/**
 * Whether an item's details are still loading or have loaded.
 */
public enum HeaderUtils {
    Loading,
    Loaded
}
