package app.feed;

import java.util.List;

/**
 * An owner's snapshot in a feed: the channel or author shown beside a video or comment, with its
 * title or text, the items and extras read with it, its link and update count, and the section
 * it opens.
 */
public final class Snapshot {
   public String title;
   public String text;
   public List items;
   public List extras;
   public Object extra;
   public Object parent;
   public Object metadata;
   public long updatedAt;
   public long count;
   public String url;
   public boolean enabled;
   public Tag2 tag;
   public Section owner;
   public Section section;
}
