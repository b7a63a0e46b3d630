/*
 * Runs the home screen's startup loading on a background thread, then decides on the main thread
 * whether to open home. doInBackground loads the playlist content, clears the cache and dismisses
 * the loading dialog, each in its own try, so a failure in one step still lets the later steps and
 * HomeActivity.finishStartup run. onPostExecute opens home when the task was started from settings
 * or when a stored preference equals a decoded value, then dismisses the dialog once more.
 */
package app.ui3;

import android.os.AsyncTask;

import com.rennolix.mp4mp3.app.HomeActivity;

import crash.CrashReporter;
import strings.StringDecoder;

public final class HomeLoadTask extends AsyncTask {
    public final HomeActivity activity;
    public final boolean fromSettings;

    public HomeLoadTask(HomeActivity activity, boolean fromSettings) {
        this.activity = activity;
        this.fromSettings = fromSettings;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        HomeActivity activity = this.activity;
        try {
            try {
                ((ContentLoader) activity.getPlaylistHost().playlist.holder.get()).loadData(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                HomeActivity.clearCache();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                activity.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            HomeActivity.finishStartup();
            return null;
        } catch (Exception e) {
            try {
                activity.loadingDialog.dismiss();
            } catch (Exception inner) {
                inner.printStackTrace();
            }
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        try {
            boolean v = this.fromSettings;
            HomeActivity activity = this.activity;
            if (v) {
                HomeActivity.openHome(activity);
            } else if (AppUtils.getPref(StringDecoder.decode(-1723309860785268L, StringDecoder.table), StringDecoder.decode(-1723348515490932L, StringDecoder.table)).equals(StringDecoder.decode(-1723352810458228L, StringDecoder.table))) {
                HomeActivity.openHome(activity);
            }
            activity.loadingDialog.dismiss();
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }
}
