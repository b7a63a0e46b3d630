package app.ui3;

import ui.PlaylistLoader;

/**
 * The playlist rows' shared track cache (by playlist id) and the listeners that its loads report to.
 */
public final class ContentRepository extends PlaylistLoader {
}
