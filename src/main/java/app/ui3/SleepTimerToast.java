/*
 * Runnable that shows a long toast on the home activity saying the sleep timer is set, with the
 * stored minutes formatted into sleep_timer_set.
 */
package app.ui3;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.videodownloader.R;

public final class SleepTimerToast implements Runnable {

    public final int minutes;

    public SleepTimerToast(int minutes) {
        this.minutes = minutes;
    }

    @Override
    public final void run() {
        // The activity is read when the runnable runs, not when it is created, so the toast goes
        // to whichever instance is current at that moment.
        AppCompatActivity activity = HomeActivity.instance;
        Toast.makeText(
                activity,
                activity.getResources().getString(R.string.sleep_timer_set, this.minutes),
                Toast.LENGTH_LONG)
                .show();
    }
}
