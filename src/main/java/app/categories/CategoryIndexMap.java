/*
 * Builds a table from each CategoryInfo.Category ordinal to a fixed case number (Albums 1, Artists
 * 2, Genres 3, Playlists 4), so a switch can branch on small ints.
 */
package app.categories;

import code.neon.app.musicplayer.model.CategoryInfo;

public abstract class CategoryIndexMap {
  public static final int[] $EnumSwitchMapping$0;

  static {
    // The array is sized by values().length, so every ordinal has a slot, and any constant not
    // assigned below stays 0, which matches no case.
    int[] mapping = new int[CategoryInfo.Category.values().length];
    // If a constant is missing at run time, reading it raises NoSuchFieldError; catching it leaves
    // that slot at 0 instead of failing class initialization.
    try {
      mapping[CategoryInfo.Category.Albums.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[CategoryInfo.Category.Artists.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[CategoryInfo.Category.Genres.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[CategoryInfo.Category.Playlists.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {}
    $EnumSwitchMapping$0 = mapping;
  }
}
