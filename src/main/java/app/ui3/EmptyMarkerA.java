package app.ui3;

/**
 * The client that a DownloadItem is given and keeps. Has no members.
 */
public interface EmptyMarkerA {
}
