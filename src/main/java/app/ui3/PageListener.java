package app.ui3;

/**
 * Told when the main screen's pager shows another page, and when the shown screen is set.
 */
public interface PageListener {
    void onPageChanged(int i);

    void onSectionChanged(TabType tabType, boolean z);
}
