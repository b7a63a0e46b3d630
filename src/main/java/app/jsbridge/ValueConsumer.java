package app.jsbridge;

/**
 * Receives values sent by UpdateNotifier.
 */
public interface ValueConsumer {
    void accept2(Object item);
}
