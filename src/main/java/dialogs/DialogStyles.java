package dialogs;

/**
 * Themes for {@link androidx.appcompat.app.AppCompatDialog}.
 */
public final class DialogStyles {
    /** 0 takes the dialog theme of the context's own theme. */
    public static final int DEFAULT_THEME = 0;

    private DialogStyles() {
    }
}
