package layouts;

/**
 * The layouts that a page names by id.
 */
public final class LayoutTypes {
    private LayoutTypes() {
    }

    /** A page that names a layout of its own can be shown in the customized list; id 0 names none. */
    public static boolean isCustomizable(int layoutId) {
        return layoutId != 0;
    }
}
