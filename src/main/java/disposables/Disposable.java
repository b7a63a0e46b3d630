/*
 * Contract for a resource that can be released and then asked whether it was.
 */
package disposables;

public interface Disposable {
    public void dispose();

    public boolean isDisposed();
}
