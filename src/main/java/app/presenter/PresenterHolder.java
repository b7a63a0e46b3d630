package app.presenter;

/**
 * Holds the presenter whose activity ActionTask kind 13 opens the folder picker from.
 */
public final class PresenterHolder {
    public Object presenter;
}
