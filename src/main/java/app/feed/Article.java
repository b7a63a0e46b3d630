package app.feed;

import java.util.List;

/**
 * A news-style article of a feed: its texts, links and the sections filed under it as tags.
 */
public final class Article {
   public String headline;
   public String subtitle;
   public String summary;
   public String author;
   public String publisher;
   public String image;
   public String link;
   public String category;
   public String language;
   public String date;
   public List<Section> tags;
}
