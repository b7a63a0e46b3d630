package appwidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import code.neon.app.musicplayer.appwidgets.AppWidgetCircle;

/**
 * Refreshes the music player's widgets after a change in the player.
 */
public final class WidgetUpdates {

    private WidgetUpdates() {
    }

    /** Asks each circle widget on the home screen to redraw for the change named by action. */
    public static void sendUpdate(Context context, String action) {
        ComponentName widget = new ComponentName(context, AppWidgetCircle.class);
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(widget);
        if (ids == null || ids.length == 0) {
            return;
        }
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(widget)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
    }
}
