package app.feed;

/**
 * An id with the time it carries; the time is 0 when the JSON gives none.
 */
public final class Timestamped {
   public final String id;
   public final long time;

   public Timestamped(String id, long time) {
      this.id = id;
      this.time = time;
   }
}
