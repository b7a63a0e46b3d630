/*
 * Pairs an enabled flag with an int priority; DEFAULT is disabled with priority 0.
 */
package app.cache;

public final class Options {
    public static final Options DEFAULT = new Options(false, 0);
    public final boolean enabled;
    public final int priority;

    public Options(boolean z, int i) {
        this.enabled = z;
        this.priority = i;
    }
}
