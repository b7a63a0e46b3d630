/*
 * Runs as a shared singleton: with no session it clears one preferences file and then emits event
 * 1050; with a session it only emits that event.
 */
package app.extractor;

import android.content.Context;
import android.content.SharedPreferences;

import strings.StringDecoder;
import app.ui3.AppContext;

public final class ClearPrefsTask implements Runnable {
    public static final ClearPrefsTask INSTANCE = new ClearPrefsTask();

    @Override
    public final void run() {
        AppContext.instance.getClass();
        if (!CookieUtils.hasSession()) {
            Context context = AppContext.getContext();
            String[] strArr = StringDecoder.keys;
            SharedPreferences.Editor edit = context.getSharedPreferences(StringDecoder.decode(-2841023559961716L, strArr), 0).edit();
            edit.putInt(StringDecoder.decode(-2841135229111412L, strArr), 1);
            // The editor applies clear() before its puts when it commits, so the file ends up
            // holding only the int written above; commit writes synchronously.
            edit.clear().commit();
            EventBus.instance.emit(new TimedEvent(1050, null, null));
        } else {
            EventBus.instance.emit(new TimedEvent(1050, null, null));
        }
    }
}
