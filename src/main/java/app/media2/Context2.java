package app.media2;

/**
 * The host of the format and track sheets: a successful pick closes it (finish) or refreshes it,
 * then event 1134 is posted.
 */
public interface Context2 {
    void finish();

    void refresh();
}
