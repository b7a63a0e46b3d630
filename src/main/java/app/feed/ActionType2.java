/*
 * Eight constants with no state or behavior; ordinals follow declaration order, NONE first.
 */
package app.feed;

public enum ActionType2 {
   NONE,
   WATCH_HISTORY,
   UPLOADS,
   WATCH_LATER,
   UNKNOWN,
   LIKE,
   DISLIKE,
   DISMISSAL
}
