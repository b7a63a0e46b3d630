package ui;

/**
 * One row of the search suggestions: its text, and the typed query whose following part the row
 * shows in bold.
 */
public final class Suggestion {
    public final String text;
    public final String query;

    public Suggestion(String text, String query) {
        this.text = text;
        this.query = query;
    }
}
