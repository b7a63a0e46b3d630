package app.jsbridge;

import androidx.lifecycle.Observer;

/**
 * Receives values sent by UpdateNotifier.
 * As a LiveData observer it receives each value set.
 */
public interface ValueConsumer extends Observer<Object> {
    void accept2(Object item);

    @Override
    default void onChanged(Object item) {
        accept2(item);
    }
}
