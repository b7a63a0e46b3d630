/*
 * Four constants with no state or behavior; ordinals follow declaration order.
 */
package app.feed;

public enum LayoutStyle {
   GRID,
   ROW,
   COMPACT_ROW,
   FEATURED
}
