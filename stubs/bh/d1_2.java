package bh;

/**
 * Stand-in for Firebase Crashlytics' rollout assignment builder (not served here): the rollout and
 * variant, the parameter's key and value and the template version; bit 0 of e records that the
 * version was set, and a() checks it.
 */
public final class d1_2 {
    public f1 a;
    public String b;
    public String c;
    public long d;
    public byte e;

    public d1_2 a() {
        if (e != 1 || a == null || b == null || c == null) {
            throw new IllegalStateException("Missing required properties: rollout assignment");
        }
        return this;
    }
}
