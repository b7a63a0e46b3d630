package app.ui3;

/**
 * Told of the home feed's tab events: a page of the pager was selected, or the tab kind changed
 * (with whether the chosen page should scroll to its top).
 */
public interface TabListener {
    void onPageSelected(int position);

    void onTabChanged(TabType type, boolean scrollToTop);
}
