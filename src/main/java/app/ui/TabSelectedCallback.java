package app.ui;

import com.google.android.material.tabs.TabLayout;

/**
 * The home feed's tab strip listener (kind 0): choosing a tab shows its page, and loads the page
 * first when its slot is still empty.
 */
public final class TabSelectedCallback implements TabLayout.OnTabSelectedListener {
    public final HomeFeedLayout layout;

    public TabSelectedCallback(HomeFeedLayout layout, int kind) {
        this.layout = layout;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        layout.pager.setCurrentItem(position, false);
        if (layout.items == null || layout.items.size() <= position || layout.items.get(position) == null) {
            HomeFeedLayout.startLoad(layout, position);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
