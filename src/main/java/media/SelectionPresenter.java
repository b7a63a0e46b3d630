package media;

import app.jsbridge.ObserverGroup;

/**
 * The presenter of a selectable list screen: it holds the screen's observers and is the lifecycle
 * owner under which the screen watches its selection.
 */
public final class SelectionPresenter extends ObserverGroup {
}
