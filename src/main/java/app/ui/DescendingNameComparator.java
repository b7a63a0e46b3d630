/*
 * Orders media items by title in reverse alphabetical order by swapping the operands of compareTo;
 * both arguments must be MediaInfo.
 */
package app.ui;

import media.MediaInfo;

import java.util.Comparator;

public final class DescendingNameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        MediaInfo mediaInfo = (MediaInfo) obj;
        return ((MediaInfo) obj2).title().compareTo(mediaInfo.title());
    }
}
