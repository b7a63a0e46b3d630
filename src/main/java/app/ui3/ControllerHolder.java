/*
 * Holds one mutable PlaybackControls reference that callers set and read directly.
 */
package app.ui3;

public final class ControllerHolder {
    public PlaybackControls controller;
}
