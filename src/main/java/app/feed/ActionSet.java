package app.feed;

/**
 * A viewer's vote on a comment or video, read by name from the JSON.
 */
public enum ActionSet {
   LIKE,
   DISLIKE,
   INDIFFERENT
}
