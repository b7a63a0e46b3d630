package code.neon.app.musicplayer.model

/**
 * One category of the music library's tabs; [Category] names the library pages that the tabs
 * switch between.
 */
class CategoryInfo {
    enum class Category {
        Albums,
        Artists,
        Genres,
        Playlists,
    }
}
