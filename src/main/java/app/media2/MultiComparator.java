/*
 * Compares objects in one of two ways chosen by mode. Mode 0 orders CountedKey objects by count,
 * higher first, with null counts after every number. Any other mode orders MediaFile objects in
 * ascending order of width*256+height.
 */
package app.media2;

import java.util.Comparator;

import app.util.CountedKey;
import app.media4.MediaFile;

public final class MultiComparator implements Comparator {
    public final int mode;

    public MultiComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                CountedKey countedKey = (CountedKey) obj;
                CountedKey countedKey2 = (CountedKey) obj2;
                // Counts are cast to Integer, so every CountedKey compared in mode 0 must hold an
                // Integer or null.
                Integer num = (Integer) countedKey.count;
                Integer num2 = (Integer) countedKey2.count;
                if (num == null && num2 == null) {
                    return 0;
                }
                if (num == null) {
                    return 1;
                }
                if (num2 == null) {
                    return -1;
                }
                // Descending order: counts 5 and 2 return -1, so 5 sorts first; equal counts
                // return 0.
                return num.intValue() < num2.intValue() ? 1 : num.equals(num2) ? 0 : -1;
            default:
                MediaFile mediaFile = (MediaFile) obj;
                MediaFile mediaFile2 = (MediaFile) obj2;
                // Example: width 3 and height 1 give 769, while width 2 and height 255 give 767,
                // so the first file sorts after the second.
                return (mediaFile.width * 256) + mediaFile.height - ((mediaFile2.width * 256) + mediaFile2.height);
        }
    }
}
