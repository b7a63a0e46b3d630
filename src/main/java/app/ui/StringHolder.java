package app.ui;

/**
 * One home feed tab: its title, its browse params and its path. Any of them may be null.
 */
public final class StringHolder {
    public String params;
    public String path;
    public String title;
}
