/*
 * Orders TrackInfo items by lowercased title, except that a title starting with prefix sorts after
 * one that does not. For example, prefix "ab" puts "xyz" before "abc". prefix must be lowercase to
 * ever match, and must be set before use, since a null prefix throws.
 */
package app.ui3;

import java.util.Comparator;

public final class PrefixSortComparator implements Comparator {
    public String prefix;

    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        TrackInfo first = (TrackInfo) o;
        TrackInfo second = (TrackInfo) o1;
        String firstTitle = first.title.toLowerCase();
        String secondTitle = second.title.toLowerCase();
        String prefix = this.prefix;
        if (firstTitle.startsWith(prefix) && secondTitle.startsWith(prefix)) {
            return firstTitle.compareTo(secondTitle);
        }
        if (secondTitle.startsWith(prefix)) {
            return -1;
        }
        if (firstTitle.startsWith(prefix)) {
            return 1;
        }
        return firstTitle.compareTo(secondTitle);
    }
}
