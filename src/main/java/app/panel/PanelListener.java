package app.panel;

import slidingpanel.PanelStateObserver;

/**
 * The sliding panel's state observer under the name that SheetCallback implements.
 */
public interface PanelListener extends PanelStateObserver {
}
