/*
 * Declares three no-argument view actions: dismiss, refresh and reset.
 */
package app.ui3;

public interface ViewActions {

    void dismiss();

    void refresh();

    void reset();

}
