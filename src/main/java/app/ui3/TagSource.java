package app.ui3;

/**
 * The source that a TagObserver watches for the tag repository (ServiceLocator.getTagRepository).
 */
public final class TagSource {
}
