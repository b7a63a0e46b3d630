package ai;

/**
 * Stand-in for a Firebase component factory (Firebase is not served here); kind 21 makes a
 * library's version from its name and what reads the version from the app's context.
 */
public final class g_2 {
    public final int kind;
    public final String name;

    public g_2(int kind, String name, kp.f_2 versionSource) {
        this.kind = kind;
        this.name = name;
    }
}
