package app.feed;

import java.util.List;

/**
 * A labelled group of result pages with the section it opens and whether it is selected.
 */
public final class Group {
   public String label;
   public Section section;
   public boolean selected;
   public List pages;
}
