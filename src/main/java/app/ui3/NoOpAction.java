/*
 * Implements SimpleAction with a perform method that does nothing.
 */
package app.ui3;

public final class NoOpAction implements SimpleAction {
	@Override
	public void perform() {
	}
}
