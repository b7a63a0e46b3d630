package ah;

/**
 * Stand-in for Firebase Crashlytics' rollout assignment type (not served here).
 */
public abstract class o_2 {
}
