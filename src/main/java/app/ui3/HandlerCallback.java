package app.ui3;

import android.os.Handler;
import android.os.Message;

/**
 * The handler callback of a MultiTaskHandler made on a context: it leaves each message to the
 * handler's own handling.
 */
public final class HandlerCallback implements Handler.Callback {
    public final MultiTaskHandler owner;

    public HandlerCallback(MultiTaskHandler owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
