package app.ui3;

/**
 * Whether an item's details are still loading or have loaded, or Unload where nothing loads them.
 */
public enum HeaderUtils {
    Loading,
    Loaded,
    Unload
}
