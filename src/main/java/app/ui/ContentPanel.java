package app.ui;

import android.view.View;

import java.util.List;

import shorts.ItemsReceiver;

/**
 * A list panel that a swipe reloads: its loading view, what it refreshes first, and which of its
 * two sources is selected. A source's loaded list is kept and the loading view hidden.
 */
public class ContentPanel implements ItemsReceiver {
    public View loadingView;
    public Refreshable refreshable;
    public boolean firstSourceSelected;
    public boolean secondSourceSelected;
    public List<?> items;

    @Override
    public void receive(List<?> items) {
        this.items = items;
        loadingView.setVisibility(View.GONE);
    }
}
