package app.ui3

/**
 * How the player starts showing: collapsed to its bar, at its default size, or full screen.
 */
enum class PanelState {
    Collapsed,
    Default,
    Fullscreen;

    companion object
}
