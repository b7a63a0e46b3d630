package app.ui3;

/**
 * Marks the app's shared components (flag config, event bus, repositories) that are handed
 * around under this one type and cast back to their own class where used.
 */
public interface MarkerInterface {
}
