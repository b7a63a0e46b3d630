/*
 * Holds one TileOrSettingsView, fixed at construction and never reassigned.
 */
package app.ui3;

/**
 * Holder for final value.
 */
public final class ValueHolder {
    
    public final TileOrSettingsView value;
    
    public ValueHolder(TileOrSettingsView value) {
        this.value = value;
    }
}
