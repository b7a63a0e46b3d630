package app.single;

import app.reactive.SingleObserver;
import disposables.Disposable;
import functions.Consumer;
import functions.ValueConsumer;

/**
 * Subscribes a single-result request with two consumers: the value goes to onSuccess, the error
 * to onError.
 */
public final class ConsumerSingleObserver implements SingleObserver {
    public final ValueConsumer onSuccess;
    public final Consumer onError;

    public ConsumerSingleObserver(ValueConsumer onSuccess, Consumer onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object value) {
        onSuccess.accept(value);
    }

    @Override
    public void onError(Throwable e) {
        onError.accept(e);
    }
}
