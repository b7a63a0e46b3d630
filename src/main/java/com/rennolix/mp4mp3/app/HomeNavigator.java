package com.rennolix.mp4mp3.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import strings.StringDecoder;

public final class HomeNavigator {
    /**
     * Opens HomeActivity with the launch page set to UNKNOWN.
     */
    public static void start(HomeNavigator navigator, Context context) {
        HomeActivity.LaunchPage page = HomeActivity.LaunchPage.UNKNOWN;
        navigator.getClass();

        Intent intent = new Intent(context, HomeActivity.class);
        if (!(context instanceof Activity)) {
            // 335544320 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP, because starting an
            // activity from a non-Activity context needs a new task.
            intent.setFlags(335544320);
        }

        String key = StringDecoder.decode(-1723747947449460L, StringDecoder.table);

        intent.putExtra(key, page.getKey());
        context.startActivity(intent);
    }

    /**
     * Called by the drawer before it switches the home feed's category. The navigator keeps no
     * page state of its own, so there is nothing to clear.
     */
    public void reset() {
    }
}
