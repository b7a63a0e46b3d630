package app.ui.callbacks;

import theme.ColorScheme;

/**
 * Receives the new colour scheme after a change.
 */
public interface ChangeCallback {
    void onChanged(ColorScheme t);
}
