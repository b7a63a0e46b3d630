package app.feed;

/**
 * A caption track's entry: its name, whether it is shown, its text and a detail line.
 */
public final class Info {
   public String name;
   public String text;
   public boolean visible;
   public String detail;
}
