package bh;

/**
 * Stand-in for Firebase Crashlytics' rollout variant (not served here): a rollout's id and the id
 * of its variant.
 */
public final class f1 {
    public final String a;
    public final String b;

    public f1(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
