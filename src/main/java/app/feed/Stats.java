package app.feed;

/**
 * A count out of a total with the resolved link they come from, read from either of two JSON
 * layouts by the Stats deserializer.
 */
public final class Stats {
   public String url;
   public int count;
   public int total;
}
