package app.response;

/**
 * One stream of a manifest listing: its mime type, its format id (name) and its URL (value).
 */
public final class ListingEntry {
    public final String type;
    public final String name;
    public final String value;

    public ListingEntry(String type, String name, String value) {
        this.type = type;
        this.name = name;
        this.value = value;
    }
}
