package app.core;

import android.content.Intent;

import strings.StringDecoder;

/**
 * Where the player service shows what it plays: the full player, a popup, or sound alone. The
 * launcher puts it in the service's intent as its position in this list.
 */
public enum PlayerType {
    MAIN,
    AUDIO,
    POPUP;

    public int valueForIntent() {
        return ordinal();
    }

    /** The type that the launcher put in the intent; the full player when it put none. */
    public static PlayerType retrieveFromIntent(Intent intent) {
        return values()[intent.getIntExtra(StringDecoder.decode(-2190671022066804L, StringDecoder.table), MAIN.ordinal())];
    }
}
