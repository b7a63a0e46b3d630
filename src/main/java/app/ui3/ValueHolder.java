package app.ui3;

/**
 * Holder for final value.
 */
public final class ValueHolder {
    
    /**
     * Set once at construction and never replaced.
     */
    public final ValueSource value;
    
    public ValueHolder(ValueSource value) {
        this.value = value;
    }
}
