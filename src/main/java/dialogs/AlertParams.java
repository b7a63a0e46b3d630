package dialogs;

/**
 * The settings of an AlertBuilder that callers set directly before the dialog is created.
 */
public final class AlertParams {
    public CharSequence message;
    public boolean cancelable = true;
    public int iconId;
}
