package app.util;

/**
 * The app's folders; each one's ordinal picks its name in AppConfig.decodedStrings.
 */
public enum DirectoryType {
    DOWNLOAD
}
