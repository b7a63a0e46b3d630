/*
 * Immutable value for a queue entry with an index, a flag, a name and a link; equality and hashing
 * cover all four fields, so equal entries match as map keys and in set lookups.
 */
package app.ui3;

import app.strings.StringDecoder;

public final class QueueEntry {
    public final boolean flag;
    public final int index;
    public final String link;
    public final String name;

    public QueueEntry(int index, String name, String link, boolean flag) {
        this.index = index;
        this.flag = flag;
        this.name = name;
        this.link = link;
    }

    /** The stream's URL, as DispatchTask's download reads it. */
    public final String getUrl() {
        return this.link;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueueEntry)) {
            return false;
        }
        QueueEntry queueEntry = (QueueEntry) obj;
        return this.index == queueEntry.index && this.flag == queueEntry.flag && AppUtils2.equalsSafe(this.name, queueEntry.name) && AppUtils2.equalsSafe(this.link, queueEntry.link);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in with the usual 31 multiplier: for index 2, flag true, null name and
        // null link the result is ((2*31+1)*31+0)*31+0 = 60543.
        int hash = this.index * 31;
        int flag = this.flag ? 1 : 0;
        // The flag adds 1 when true and 0 when false, since the ternary gives 1 for nonzero and
        // leaves 0 as it is.
        int withFlag = (hash + (flag != 0 ? 1 : flag)) * 31;
        String name = this.name;
        int withName = (withFlag + (name != null ? name.hashCode() : 0)) * 31;
        String link = this.link;
        return withName + (link != null ? link.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String[] keys = StringDecoder.keyTable;
        // Builds a readable form by interleaving decoded label strings with the four field values.
        StringBuilder sb = new StringBuilder(StringDecoder.decode(-2011665375104116L, keys));
        sb.append(this.index);
        sb.append(StringDecoder.decode(-2011789929155700L, keys));
        sb.append(this.flag);
        sb.append(StringDecoder.decode(-2011854353665140L, keys));
        sb.append(this.name);
        sb.append(StringDecoder.decode(-2011914483207284L, keys));
        sb.append(this.link);
        sb.append(StringDecoder.decode(-2011944547978356L, keys));
        return sb.toString();
    }
}
