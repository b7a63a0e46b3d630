package bh;

/**
 * Stand-in for Firebase Crashlytics' session event builder (not served here). Bit 0 of g records
 * that the time was set; the time, type, application and device are required.
 */
public final class o0_2 {
    public long a;
    public String b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public byte g;

    public p0_2 a() {
        if (g == 1 && b != null && c != null && d != null) {
            return new p0_2(a, b, c, d, e, f);
        }
        StringBuilder sb = new StringBuilder();
        if ((g & 1) == 0) {
            sb.append(" timestamp");
        }
        if (b == null) {
            sb.append(" type");
        }
        if (c == null) {
            sb.append(" app");
        }
        if (d == null) {
            sb.append(" device");
        }
        throw new IllegalStateException("Missing required properties:" + sb);
    }
}
