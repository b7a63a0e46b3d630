package app.ui3;

/**
 * Holder for final value.
 */
public final class Wrapper {
    
    /**
     * Set once at construction and never replaced.
     */
    public final SettingsCallbacks value;
    
    public Wrapper(SettingsCallbacks value) {
        this.value = value;
    }
}
