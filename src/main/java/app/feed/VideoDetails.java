/*
 * Mutable aggregate that describes one item through strings, a live flag, two longs and several
 * lists of nested feed types. It defines equals, hashCode and toString itself, and all three walk
 * one field order. That order differs from declaration order by placing timestamp after stats and
 * durationMs after channel. Every one of the seventeen fields takes part, so two instances are
 * equal only when all of them match, with lists compared element by element in order.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class VideoDetails {
    public String videoId;
    public String subtitle;
    public Section stats;
    public String url;
    public String channel;
    public String title;
    public Snapshot owner;
    public boolean live;
    public String description;
    public List<LinkData> badges;
    public List<ActionSet> actions;
    public ArrayList<String> tags;
    public ArrayList<Settings2> thumbnails;
    public ArrayList<SectionData> menu;
    public ArrayList<ItemGroups> comments;
    public long timestamp;
    public long durationMs;

    @Override
    public final boolean equals(Object o) {
        // Identity short-cut, so an object equals itself without walking all seventeen fields.
        if (o == this) {
            return true;
        }
        // Because the class is final, instanceof admits only VideoDetails, keeping equals
        // symmetric, and null fails here as well.
        if (!(o instanceof VideoDetails)) {
            return false;
        }
        // The && chain stops at the first mismatch and checks fields in the same order hashCode
        // folds them in.
        VideoDetails other = (VideoDetails) o;
        // stats is compared null-safely like the other references
        return Objects.equals(videoId, other.videoId)
                && Objects.equals(subtitle, other.subtitle)
                && Objects.equals(stats, other.stats)
                && timestamp == other.timestamp
                && Objects.equals(url, other.url)
                && Objects.equals(channel, other.channel)
                && durationMs == other.durationMs
                && Objects.equals(title, other.title)
                && Objects.equals(owner, other.owner)
                && live == other.live
                && Objects.equals(description, other.description)
                && Objects.equals(badges, other.badges)
                && Objects.equals(actions, other.actions)
                && Objects.equals(tags, other.tags)
                && Objects.equals(thumbnails, other.thumbnails)
                && Objects.equals(menu, other.menu)
                && Objects.equals(comments, other.comments);
    }

    @Override
    public final int hashCode() {
        // Seeds with 59 and folds each field in as result*59 plus that field's hash, so equal
        // objects produce equal hashes. The fields are public and mutable, so changing one while
        // the object sits in a hash set or map changes its hash.
        int result = 59 + (videoId == null ? 43 : videoId.hashCode());
        result = result * 59 + (subtitle == null ? 43 : subtitle.hashCode());
        // Like the other references, a null stats folds in as 43.
        result = result * 59 + (stats == null ? 43 : stats.hashCode());
        // Folds the long into an int by xoring its high and low halves. For example, a timestamp
        // of 1L<<32 folds to 1, and a timestamp of 5 stays 5.
        result = result * 59 + (int) (timestamp ^ timestamp >>> 32);
        result = result * 59 + (url == null ? 43 : url.hashCode());
        result = result * 59 + (channel == null ? 43 : channel.hashCode());
        result = result * 59 + (int) (durationMs ^ durationMs >>> 32);
        result = result * 59 + (title == null ? 43 : title.hashCode());
        result = result * 59 + (owner == null ? 43 : owner.hashCode());
        // True adds 79 and false adds 97, so flipping only live always changes the final hash,
        // because multiplying by the odd 59 never maps two different ints to the same int.
        result = result * 59 + (live ? 79 : 97);
        result = result * 59 + (description == null ? 43 : description.hashCode());
        // List hashes depend on each element's hashCode and on element order, so reordering badges
        // changes the result.
        result = result * 59 + (badges == null ? 43 : badges.hashCode());
        result = result * 59 + (actions == null ? 43 : actions.hashCode());
        result = result * 59 + (tags == null ? 43 : tags.hashCode());
        result = result * 59 + (thumbnails == null ? 43 : thumbnails.hashCode());
        result = result * 59 + (menu == null ? 43 : menu.hashCode());
        return result * 59 + (comments == null ? 43 : comments.hashCode());
    }

    @Override
    public final String toString() {
        String[] entries = nr.StringTable.entries;
        // Fields print in the same order equals and hashCode use, with the longs in decimal and
        // live as true or false.
        return nr.StringTable.decode(-2768279698869364L, entries) + videoId
                + nr.StringTable.decode(-2768344123378804L, entries) + subtitle
                + nr.StringTable.decode(-2768382778084468L, entries) + stats
                + nr.StringTable.decode(-2768477267364980L, entries) + timestamp
                + nr.StringTable.decode(-2768515922070644L, entries) + url
                + nr.StringTable.decode(-2768593231481972L, entries) + channel
                + nr.StringTable.decode(-2768666245926004L, entries) + durationMs
                + nr.StringTable.decode(-2768717785533556L, entries) + title
                + nr.StringTable.decode(-2768786505010292L, entries) + owner
                + nr.StringTable.decode(-2768829454683252L, entries) + live
                + nr.StringTable.decode(-2768863814421620L, entries) + description
                + nr.StringTable.decode(-2768928238931060L, entries) + badges
                + nr.StringTable.decode(-2768988368473204L, entries) + actions
                + nr.StringTable.decode(-2769065677884532L, entries) + tags
                + nr.StringTable.decode(-2769104332590196L, entries) + thumbnails
                + nr.StringTable.decode(-2769181642001524L, entries) + menu
                + nr.StringTable.decode(-2769263246380148L, entries) + comments
                + nr.StringTable.decode(-2769353440693364L, entries);
    }
}
