package app.musicplayer.tasks

/**
 * The tabs of the music library screen that its view model can select or reload.
 */
enum class PlaylistTab {
    Playlists,
    Suggestions,
}
