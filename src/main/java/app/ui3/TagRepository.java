package app.ui3;

/**
 * The tag repository that ServiceLocator keeps, told of changes by the item and event stores'
 * listeners.
 */
public final class TagRepository {
}
