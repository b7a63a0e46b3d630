package app.media3;

/**
 * Marks the classes that hold the extractor's fixed settings, such as AppConstants.
 */
public interface AppConfig {
}
