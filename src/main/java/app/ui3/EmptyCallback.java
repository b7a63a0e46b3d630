/*
 * Provides an ActionCallback whose onAction has no effect.
 */
package app.ui3;

public final class EmptyCallback implements ActionCallback {
    @Override
    public void onAction() {}
}
