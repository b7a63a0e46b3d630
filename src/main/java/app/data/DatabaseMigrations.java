package app.data;

/**
 * Base of the resolution lists; it holds nothing of its own.
 */
public abstract class DatabaseMigrations {
}
