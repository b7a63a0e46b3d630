/*
 * Immutable group of four strings, each set once by the constructor. Because the fields are final,
 * the equality and hash derived from them stay fixed for an instance's lifetime, so it can serve
 * as a hash key.
 */
package app.feed;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode
public final class Metadata2 {
    public final String likes, views, comments, date;

    /**
     * Stores the arguments exactly as given, and null is accepted for any of them.
     */
    public Metadata2(String likes, String views, String comments, String date) {
        this.likes = likes;
        this.views = views;
        this.comments = comments;
        this.date = date;
    }

    @Override
    public final String toString() {
        String[] entries = nr.StringTable.entries;
        return nr.StringTable.decode(-2754355414895732L, entries) + likes
                + nr.StringTable.decode(-2754445609208948L, entries) + views
                + nr.StringTable.decode(-2754492853849204L, entries) + comments
                + nr.StringTable.decode(-2754583048162420L, entries) + date
                + nr.StringTable.decode(-2754668947508340L, entries);
    }
}
