/*
 * Immutable description of one media item: title, author, url and duration. It serves as its own
 * MediaSource2 metadata and returns null for the info and stream views. Equality and hashing cover
 * all four fields.
 */
package app.ui3;

import strings.StringDecoder;

import java.util.Objects;

public final class MediaItemData implements MediaSource2 {

    public final String title;

    public final String author;

    public final String url;

    /**
     * Must not be null: hashCode and equals call methods on it directly, so a null duration throws
     * NullPointerException.
     */
    public final Long durationMs;

    public MediaItemData(String title, String author, String url, Long durationMs) {
        this.title = title;
        this.author = author;
        this.url = url;
        this.durationMs = durationMs;
    }

    @Override
    public final TabItem getInfo() {
        return null;
    }

    @Override
    public final MediaItemData getMeta() {
        return this;
    }

    @Override
    public final VideoItem getStream() {
        return null;
    }

    @Override
    public final String toString() {
        String[] table = StringDecoder.table;
        // The "0" near the end is a fixed literal, not one of the fields.
        return StringDecoder.decode(-1992711684426868L, table) + this.title + StringDecoder.decode(-1992883483118708L, table) + this.author
                + StringDecoder.decode(-1992922137824372L, table) + this.url + StringDecoder.decode(-1992977972399220L, table) + this.durationMs
                + StringDecoder.decode(-1993059576777844L, table) + "0" + StringDecoder.decode(-1993119706319988L, table);
    }

    @Override
    public final int hashCode() {
        // Because the tail is a constant 0, the result is 31 times the combined field hash. For
        // example, null title, author and url with a duration of 0L give 0 at every step, so the
        // hash is 0.
        int tail = 0;
        return (((Objects.hashCode(this.title) * (int) 31 + Objects.hashCode(this.author)) * (int) 31 + Objects.hashCode(this.url)) * (int) 31 + this.durationMs.hashCode()) * (int) 31 + tail;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MediaItemData) {
                // Any field that differs sets other to null, which makes the following check fail
                // and return false.
                if (!AppUtils2.equalsSafe(this.title, ((MediaItemData) other).title) || !AppUtils2.equalsSafe(this.author, ((MediaItemData) other).author) || !AppUtils2.equalsSafe(this.url, ((MediaItemData) other).url) || !this.durationMs.equals(((MediaItemData) other).durationMs)) {
                    other = null;
                }
                if (other != null) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
