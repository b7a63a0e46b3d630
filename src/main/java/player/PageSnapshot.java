package player;

/**
 * A page's state as the page cache keeps it: written to the store as JSON.
 */
public class PageSnapshot {
}
