package app.media2;

/**
 * What a media screen's empty area shows: the loading indicator, nothing, or the failure with its
 * retry button.
 */
public enum LoadState {
    LOADING,
    GONE,
    FAILED
}
