/*
 * Click handler on a row view with two actions: code 0 logs an analytics event and calls the
 * controller's volume callback; any other code increments a stored counter, logs a different event
 * and calls the end callback.
 */
package app.ui3;

import android.view.View;

import app.strings.StringDecoder;

import com.rennolix.mp4mp3.app.HomeActivity;

public final class RatingClickListener implements View.OnClickListener {
    public final int action;
    public final RowView owner;

    public RatingClickListener(RowView controller, int i) {
        this.action = i;
        this.owner = controller;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        RowView owner = this.owner;
        switch (action) {
            case 0: {
                Analytics analytics = Analytics.getInstance();
                String event = StringDecoder.decode(-1840914655284340L, StringDecoder.keyTable);
                analytics.getClass();
                Analytics.log(event);
                ((PlayerCallbacks) owner.controller).onVolume();
                return;
            }
            default: {
                String[] keys = StringDecoder.keyTable;
                try {
                    // Reads the stored count, 0 when absent, and writes count + 1 with commit(),
                    // which saves synchronously before continuing.
                    int count = AppState.getPreferences().getInt(StringDecoder.decode(-1840936130120820L, keys), 0);
                    AppState.getPreferences().edit().putInt(StringDecoder.decode(-1840983374761076L, keys), count + 1).commit();
                    // The old count is compared with a threshold read from a preference with a
                    // decoded default; a non-numeric value throws NumberFormatException, which is
                    // reported below and does not stop the event or the end callback.
                    if (count == Integer.parseInt(AppUtils.getPref(StringDecoder.decode(-1841030619401332L, keys), StringDecoder.decode(-1841073569074292L, keys)))) {
                        HomeActivity.instance.getClass();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.reportError(null, e);
                }
                Analytics analytics = Analytics.getInstance();
                String event = StringDecoder.decode(-1841082159008884L, keys);
                analytics.getClass();
                Analytics.log(event);
                ((PlayerCallbacks) owner.controller).onEnd();
                return;
            }
        }
    }
}
