/*
 * Enumerates ten constants whose ordinal values follow declaration order, starting at zero.
 */
package app.feed;

public enum ActionType {
    ADD_TO_WATCH_LATER,
    REMOVE_FROM_WATCH_LATER,
    NOT_INSTREST,
    LIKE_LIKE,
    LIKE_INDIFFERENT,
    LIKE_DISLIKE,
    OTHER,
    SUBSCRIBE,
    UNSUBSCRIBE,
    FEEDBACK,
}
