/*
 * Section and page listener whose behavior depends on kind: kind 0 recolors the bottom bar icons
 * on a section change; any other kind reselects the current screen's page in a tab controller and,
 * when the flag is set, scrolls that screen's list back to the top. Page change callbacks do
 * nothing.
 */
package app.ui3;

import app.strings.StringDecoder;

import com.rennolix.mp4mp3.app.MainView;
import com.rennolix.mp4mp3.app.VideosView;

public final class ViewPagerListener implements PageListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onPageChanged(int i) {
        int kind = this.kind;
    }

    private final void noopIndex(int i) {
    }

    private final void noopIndexAlt(int i) {
    }

    @Override
    public final void onSectionChanged(TabType tabType, boolean z) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ((BottomBarController) owner).updateIconColors();
                return;
            default:
                AppHelper item = ((TabController) owner).helper;
                // Nothing happens when the section is the view pager itself.
                if (tabType != TabType.VIEW_PAGER) {
                    item.selectPage(ScreenState.currentScreen);
                    if (z) {
                        Screen screen = ScreenState.currentScreen;
                        MainView mainView = (MainView) item.target;
                        try {
                            // The screen's ordinal is mapped to a tab number through
                            // TabIndexMap.tabOrderCopy; tabs 1, 2 and 3 each scroll a different
                            // recycler with a fade, and tab 3 first creates the lazy playlist view
                            // if it is not built yet.
                            int tab = TabIndexMap.tabOrderCopy[screen.ordinal()];
                            if (tab == 1) {
                                AppUtils2.scrollToTopWithFade(mainView.playerView.recyclerView);
                            } else if (tab == 2) {
                                AppUtils2.scrollToTopWithFade(mainView.createPlaceholder().recycler);
                            } else if (tab == 3) {
                                if (mainView.lazyView == null) {
                                    ShareHelper listener = mainView.secondarySource;
                                    listener.getClass();
                                    mainView.lazyView = new PlaylistWrapperView(listener.context);
                                }
                                AppUtils2.scrollToTopWithFade(((VideosView) mainView.lazyView.view).recyclerView);
                            } else if (tab != 4 && tab == 5) {
                                mainView.extraView.getClass();
                            }
                        } catch (Exception e) {
                            // A failure while finding or scrolling a list is reported with a
                            // decoded tag and does not reach the caller.
                            AppUtils.reportError(StringDecoder.decode(-1806288628943988L, StringDecoder.keyTable), e);
                        }
                    }
                }
                return;
        }
    }

    public ViewPagerListener(Object owner, int i) {
        this.kind = i;
        this.owner = owner;
    }
}
