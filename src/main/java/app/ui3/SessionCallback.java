package app.ui3;

/**
 * String callback that ignores its input; the home feed loader registers one on its feed repository.
 */
public final class SessionCallback implements StringCallback {
    @Override
    public final void onResult(String message) {
    }
}
