package app.ui3;

/**
 * Holder for final value.
 */
public final class Wrapper {
    
    /**
     * Set once at construction and never replaced.
     */
    public final SwitchableView value;
    
    public Wrapper(SwitchableView value) {
        this.value = value;
    }
}
