package app.ui3;

/**
 * String callback that ignores its input.
 */
public final class NoOpLogger implements StringCallback {
    @Override
    public final void onResult(String message) {
    }
}
