/*
 * Reacts to home tab events by scrolling a feed page back to the top with a fade. The pages come
 * from the HomeFeedLayout held by the host's HomeTabsController, indexed by pager position.
 */
package app.ui;

import app.screen.AppConfig;
import app.tabs.HomeTabsController;
import app.ui3.AppUtils2;
import app.ui3.TabIndexMap;
import app.ui3.Screen;
import app.ui3.TabListener;
import app.ui3.TabType;

public final class TabSelectionListener implements TabListener {
    public final AppConfig host;

    public TabSelectionListener(final AppConfig host) {
        super();
        this.host = host;
    }

    @Override
    public final void onPageSelected(final int position) {
        AppUtils2.scrollToTopWithFade(((Inner) ((HomeFeedLayout) ((HomeTabsController) this.host.observer).target).items.get(position)).recyclerView);
    }

    @Override
    public final void onTabChanged(final TabType type, final boolean scrollToTop) {
        HomeTabsController controller = (HomeTabsController) this.host.observer;
        // Only non-pager tab changes act here: they select the default HOME screen and, when
        // asked, scroll that screen's page. The TabIndexMap entry is reduced by one to index the
        // page list, so an entry of 1 picks page 0.
        if(type != TabType.VIEW_PAGER) {
            Screen tab = Defaults.DEFAULT_TAB;
            controller.selectTab(tab);
            if(scrollToTop) {
                int index = TabIndexMap.tabOrderCopy[tab.ordinal()];
                AppUtils2.scrollToTopWithFade(((Inner) ((HomeFeedLayout) controller.target).items.get(index - 1)).recyclerView);
            }
        }
    }
}
