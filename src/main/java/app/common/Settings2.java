package app.common;

/**
 * Process-wide names and flags: the log tags, the base address of the site the app browses, the
 * name that prefixes the app's folders and settings, the prefix of its FileProvider authority, and
 * the state of the page request that the web view hands to the download handler.
 */
public final class Settings2 {
    public static final String TAG = "VideoDownloader";
    public static final String tag = TAG;
    public static final String logTag = TAG;
    public static final String value = TAG;
    public static final String prefsName = "VideoDownloader";
    public static final String folderName = prefsName;
    public static final String cacheKey = "com.rennolix.mp4mp3.videodownloader";
    public static final String baseUrl = "https://www.youtube.com";
    /** The page the sample web view opens. */
    public static final String userAgent = baseUrl;

    /** Title of the page whose request is pending; reset once its response is handled. */
    public static String pageTitle;
    public static boolean pending;
    /** Id of the pending request, whose own responses the handler skips. */
    public static String requestSource;
    /** When set, found streams go out as events instead of being downloaded here. */
    public static boolean delegateDownloads;
}
