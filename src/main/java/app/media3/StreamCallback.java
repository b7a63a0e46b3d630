/*
 * Callbacks a listener implements to hear success or failure.
 */
package app.media3;

public interface StreamCallback {
    void onSuccess();

    void onFailure();
}
