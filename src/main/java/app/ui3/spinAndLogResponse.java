package app.ui3;

import android.util.Log;

import app.common.Settings2;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

/**
 * Logs each statistics update of the FFmpeg command that MediaSaver runs to tag an mp3.
 */
public final class spinAndLogResponse implements StatisticsCallback {
    @Override
    public final void apply(Statistics statistics) {
        Log.d(Settings2.tag, String.valueOf(statistics));
    }
}
