package app.adapter3;

/**
 * An edit in progress on one entry; while an entry holds one, it gives out no snapshot.
 */
public final class Editor {
}
