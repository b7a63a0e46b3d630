package app.toggle;

import app.state.ToggleState;

/**
 * Holds the on/off setting that MultiTaskRunnable kind 5 switches.
 */
public final class ToggleHolder {
    public ToggleState state;
}
