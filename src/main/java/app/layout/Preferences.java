package app.layout;

/**
 * Base of the holders of a site's fixed option lists.
 */
public abstract class Preferences {
}
