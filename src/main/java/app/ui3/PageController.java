package app.ui3;

/**
 * A page's loader, started when its view is attached to the window and stopped when it is
 * detached.
 */
public interface PageController {
    void onDismiss();

    void onClear();
}
