/*
 * Mutable description of one rendered entry. It holds a Snapshot channel, three strings, a badge
 * list, three Settings2 references, two flags, a duration and one ActionSet. Lombok builds equals
 * and hashCode from all twelve fields, and toString concatenates them in declaration order.
 */
package app.feed;

import java.util.List;
import lombok.EqualsAndHashCode;

/**
 * Generated equality compares badges element by element and the Settings2, Snapshot and ActionSet
 * references through their own equals. Because the fields are mutable, changing an instance alters
 * its hash while it serves as a key.
 */
@EqualsAndHashCode
public final class VideoRenderer {
    public Snapshot channel;
    public String title;
    public List<LinkData> badges;
    public boolean pinned;
    public String videoId;
    public Settings2 thumbnail;
    public Settings2 overlay;
    public Settings2 header;
    public boolean live;
    public long durationMs;
    public String subtitle;
    public ActionSet actions;

    @Override
    public final String toString() {
        String[] entries = nr.StringTable.entries;
        return nr.StringTable.decode(-2749703965314164L, entries) + channel
                + nr.StringTable.decode(-2749772684790900L, entries) + title
                + nr.StringTable.decode(-2749828519365748L, entries) + badges
                + nr.StringTable.decode(-2749953073417332L, entries) + pinned
                + nr.StringTable.decode(-2750056152632436L, entries) + videoId
                + nr.StringTable.decode(-2750120577141876L, entries) + thumbnail
                + nr.StringTable.decode(-2750180706684020L, entries) + overlay
                + nr.StringTable.decode(-2750253721128052L, entries) + header
                + nr.StringTable.decode(-2750318145637492L, entries) + live
                + nr.StringTable.decode(-2750365390277748L, entries) + durationMs
                + nr.StringTable.decode(-2750421224852596L, entries) + subtitle
                + nr.StringTable.decode(-2750511419165812L, entries) + actions
                + nr.StringTable.decode(-2750571548707956L, entries);
    }
}
