/*
 * Handles broadcasts that change or reset the floating player's size. It first makes sure the
 * shared PlayerSettings in the AppContainer exists, building it on the app context's
 * SharedPreferences. On the size action it stores the new width, notifies every listener and saves
 * the value. On the reset action it calls reset.
 */
package com.rennolix.mp4mp3.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import core.PlayerSettings;

import java.util.ArrayList;
import java.util.ListIterator;


import strings.StringDecoder;

import app.ui3.AppContainer;
import app.ui3.MediaStreamHelper;
import app.ui3.PreferenceStore;
import app.ui3.ProgressListener2;

public final class PlayerFloatingSizeReceiver extends BroadcastReceiver {
    public static final int DEFAULT_SIZE = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        MediaStreamHelper sizeLimitHolder = AppContainer.getInstance().playerSettingsHolder;
        // Created only on the first broadcast and kept in the holder for later ones.
        if ((PlayerSettings) sizeLimitHolder.source == null) {
            Context appContext = ((AppContainer) sizeLimitHolder.target).appContext;
            SharedPreferences sharedPreferences = appContext.getSharedPreferences(StringDecoder.decode(-1819942329977972L, StringDecoder.table), 0);
            PreferenceStore connectionHandler = new PreferenceStore(sharedPreferences);
            sizeLimitHolder.source = new PlayerSettings(appContext, connectionHandler);
        }
        PlayerSettings limitHelper = (PlayerSettings) sizeLimitHolder.source;
        String action = intent.getAction();
        if (action != null) {
            String[] table = StringDecoder.table;
            if (action.equals(StringDecoder.decode(-1821256589970548L, table))) {
                // -1 is the default when the extra is absent, so a missing value, or an explicit
                // -1, falls through to the reset check, which the size action does not match.
                int intExtra = intent.getIntExtra(StringDecoder.decode(-1821338194349172L, table), -1);
                if (intExtra != -1) {
                    limitHelper.floatingWidthDp = intExtra;

                    // Listeners are notified in list order while the list's lock is held, before
                    // the width is written with apply, which saves asynchronously.
                    synchronized ((ArrayList) limitHelper.listeners) {
                        ListIterator it = ((ArrayList) limitHelper.listeners).listIterator();
                        while (it.hasNext()) {
                            ((ProgressListener2) it.next()).onProgress(intExtra);
                        }
                    }

                    ((SharedPreferences) limitHelper.preferences).edit().putInt(StringDecoder.decode(-1820328877034612L, StringDecoder.table), intExtra).apply();
                    return;
                }
            }
            if (action.equals(StringDecoder.decode(-1821441273564276L, table))) {
                limitHelper.reset();
            }
        }
    }
}
