/*
 * No-op callback: run returns at once without any effect.
 */
package app.ui3;

public final class EmptyCallback2 implements VoidCallback {

    @Override
    public final void run() {

        return;
    }

}
