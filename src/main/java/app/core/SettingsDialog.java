package app.core;

import android.widget.CheckBox;

/**
 * The player's colour settings dialog: its box shows whether the app takes its colours from the
 * video (adaptive colour).
 */
public final class SettingsDialog {
    public final CheckBox adaptiveColorCheck;

    public SettingsDialog(CheckBox adaptiveColorCheck) {
        this.adaptiveColorCheck = adaptiveColorCheck;
    }
}
