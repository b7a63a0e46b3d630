/*
 * Reads a debug flag once from app preferences at class load, defaulting to false; run does
 * nothing.
 */
package app.ui3;

import strings.StringDecoder;

public final class DebugFlagLoader implements Runnable {
    public static boolean debugEnabled = AppState.prefs().getBoolean(StringDecoder.decode(-1895881646738548L, StringDecoder.table), false);

    @Override
    public final void run() {
    }
}
