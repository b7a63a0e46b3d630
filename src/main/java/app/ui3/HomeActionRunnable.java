package app.ui3;

import android.widget.Toast;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.videodownloader.R;

import androidx.appcompat.app.AppCompatActivity;
import tables.Tables;

/**
 * Runnable whose action is picked by mode. Modes 2 and 4 to 7 and any unknown value end without
 * side effects, apart from the toast in mode 6.
 */
public final class HomeActionRunnable implements Runnable {
    public final int mode;

    public HomeActionRunnable(int mode) {
        this.mode = mode;
    }

    /** The title is not kept: no mode reads one. */
    public HomeActionRunnable(String title, int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // A load failed (SearchLoadTask, ContentLoader): the screen shows that there is no connection.
                activity.showNoInternet();
                return;
            case 1:
                try {
                    int[] indices = Tables.indices;
                    throw null;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            case 2:
                break;
            case 3: {
                // Both calls go through the static instance and fail if no HomeActivity has set
                // it.
                HomeActivity.instance.resetPlayer();
                HomeActivity.instance.refreshPlayer();
                break;
            }
            // Shows the sleep-timer-canceled toast and then ends through the shared return of
            // modes 4 and 5.
            case 6: {
                AppCompatActivity activity = HomeActivity.instance;
                Toast.makeText(activity, activity.getResources().getString(R.string.sleep_timer_canceled), Toast.LENGTH_LONG).show();
            }
            // falls through
            case 4:
            case 5:
                return;
            case 7: {
                return;
            }
            default:
                return;
        }
    }

    private void onPause() {
    }

    private void onResume() {
    }

    private void onStart() {
    }

    private void onStop() {
    }

    public HomeActionRunnable(HomeActivity activity, int mode, byte marker) {
        this.mode = mode;
    }

    /**
     * This overload ignores its mode argument and always stores 0.
     */
    public HomeActionRunnable(HomeActivity activity, int mode) {
        this.mode = 0;
        this.activity = activity;
    }

    /** The screen that mode 0 tells of a failed load. */
    public HomeActivity activity;
}
