package app.tabs;

import app.ui.HomeFeedLayout;
import app.ui3.Screen;
import app.ui3.TabIndexMap;

/**
 * The home feed's tabs as its tab listeners reach them: selects a tab's page and holds the theme's
 * night flag that the feed's theme listener pushes.
 */
public final class HomeTabsController {
    public final HomeFeedLayout target;
    public boolean night;

    public HomeTabsController(HomeFeedLayout target) {
        this.target = target;
    }

    /** Shows the tab's page; its position in the tab order is 1-based. */
    public final void selectTab(Screen tab) {
        this.target.pager.setCurrentItem(TabIndexMap.tabOrderCopy[tab.ordinal()] - 1, false);
    }

    public final void setFlag(boolean night) {
        this.night = night;
    }
}
