package app.list.event;

/**
 * The kinds of play queue change that the queue's subscribers tell apart.
 */
public enum EventType {
    PLAY,
    PLAY_SHUFFLED,
    ADD,
    APPEND,
    CLEAR,
    SELECT,
    REMOVE,
    MOVE,
    REORDER,
    RECOVERY,
    ERROR
}
