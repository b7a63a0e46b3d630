package signal;

/**
 * One signal of a stream (a value, the completion or an error) as a single object, held in the
 * form that NotificationLite gives it, so that a consumer takes all three through one call.
 */
public final class AppContainer {
    public final Object value;

    public AppContainer(Object value) {
        this.value = value;
    }
}
