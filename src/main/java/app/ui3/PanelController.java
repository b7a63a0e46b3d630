package app.ui3;

import android.view.View;

/**
 * Drives the main screen's sliding panel once its content view is handed over.
 */
public interface PanelController {
    void attach(View content);
}
