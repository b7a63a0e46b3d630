package app.ui3;

/**
 * What moved the main screen to its page: a bottom bar tab, a swipe of the view pager, or the
 * return to the default page when the shown one goes away.
 */
public enum TabType {
    BOTTOM_BAR,
    VIEW_PAGER,
    RETURN_TO_DEFAULT
}
