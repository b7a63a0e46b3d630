package app.ui3;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The header of the home screen that HomeActivity.getHeaderView() hands out: it slides away while
 * a list scrolls (ToolbarScrollListener) and holds the tab strip. Its toolbar is the top bar's views
 * that the search and filter clicks hide, show and anchor to.
 */
public final class HomeHeader extends LinearLayout {
    public final Bar toolbar;
    public final TabStrip tabStrip;

    public HomeHeader(Context context, Bar toolbar) {
        super(context);
        setOrientation(VERTICAL);
        this.toolbar = toolbar;
        this.tabStrip = new TabStrip(context);
        addView(this.tabStrip);
    }

    /** The top bar's views: the filter popup's anchor, the logo, the title, the search button and the progress. */
    public static final class Bar {
        public final View filterAnchor;
        public final View logoView;
        public final View titleView;
        public final View searchButton;
        public final View progressView;

        public Bar(View filterAnchor, View logoView, View titleView, View searchButton, View progressView) {
            this.filterAnchor = filterAnchor;
            this.logoView = logoView;
            this.titleView = titleView;
            this.searchButton = searchButton;
            this.progressView = progressView;
        }
    }

    /** The strip of tabs between its leading and trailing views; collapse() folds it away. */
    public static final class TabStrip extends LinearLayout {
        public final View leadingView;
        public final View trailingView;

        public TabStrip(Context context) {
            super(context);
            this.leadingView = new View(context);
            this.trailingView = new View(context);
            addView(this.leadingView);
            addView(this.trailingView);
        }

        public void collapse() {
            setVisibility(GONE);
        }
    }
}
