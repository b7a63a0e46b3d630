/*
 * Single-method callback that receives a ColorScheme, so it can be written as a lambda.
 */
package app.ui.callbacks;

import app.color.ColorScheme;

public interface ChangeCallback {
    void onChanged(ColorScheme t);
}
