/*
 * Creates one shared PreferenceInitializer the first time the class is initialized.
 */
package app.media3;

public abstract class CodecInfo {

    public static final PreferenceInitializer initializer;

    static {
        PreferenceInitializer created = new PreferenceInitializer();
        new ThreadLocal<>();
        initializer = created;
    }
}
