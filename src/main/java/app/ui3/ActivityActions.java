package app.ui3;

import android.app.Activity;

/**
 * Presenter of a settings row's two buttons (ClickHandler3): the row launches its action and the
 * badge cancels it, each against the activity that shows the row.
 */
public interface ActivityActions {
    void launch(Activity activity);

    void cancel(Activity activity);
}
