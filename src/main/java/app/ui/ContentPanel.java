package app.ui;

import android.view.View;

/**
 * A list panel that a swipe reloads: its loading view, what it refreshes first, and which of its
 * two sources is selected.
 */
public class ContentPanel {
    public View loadingView;
    public Refreshable refreshable;
    public boolean firstSourceSelected;
    public boolean secondSourceSelected;
}
