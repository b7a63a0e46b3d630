package app.state;

/**
 * An on/off setting whose listener hears each change (MultiTaskRunnable kind 5 sets it).
 */
public final class ToggleState {
    public boolean enabled;
    public Listener listener;

    /** Told the new value when it changes. */
    public interface Listener {
        void onToggled(boolean enabled);
    }
}
