package app.ui3;

/**
 * What plays a video: ExoPlayer, or the web page's own player in a web view.
 */
public enum PlayerType {
    EXO_PLAYER,
    WEB_VIEW
}
