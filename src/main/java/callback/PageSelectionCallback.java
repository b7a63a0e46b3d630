package callback;

/**
 * Told the position of each page that a pager settles on (DotsPageListener's kinds other than 0).
 */
public interface PageSelectionCallback {
    void invoke(int position);
}
