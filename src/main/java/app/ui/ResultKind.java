package app.ui;

/**
 * The kinds of section that the home feed shows: full videos, shorts as a list or a grid, a
 * playlist and a list of playlists.
 */
public enum ResultKind {
    FULLVIDEO,
    SHORT_LIST,
    SHORT_LIST_GRID,
    PLAYLIST,
    PLAYLIST_LIST
}
