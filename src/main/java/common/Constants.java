package common;

/**
 * Texts shared by the site loaders: the text that stands where a page gives none.
 */
public final class Constants {
    public static final String DEFAULT_TEXT = "";

    private Constants() {
    }
}
