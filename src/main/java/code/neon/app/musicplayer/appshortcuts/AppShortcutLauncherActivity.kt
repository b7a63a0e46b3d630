package code.neon.app.musicplayer.appshortcuts

import android.app.Activity
import android.os.Bundle
import app.playlist.args.ArgumentLookup

/**
 * The activity that the launcher's app shortcuts open, with the shortcut's type as an extra
 * ([KEY_SHORTCUT_TYPE]; 4, no shortcut, when it has none). The shortcuts and the smart playlists
 * that they play are not in the first commit, so it plays none of them and closes.
 */
class AppShortcutLauncherActivity : Activity() {
    /** The type of the shortcut that opened the activity. */
    val shortcutType: Long get() = ArgumentLookup(this, KEY_SHORTCUT_TYPE, 0).invoke() as Long

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }

    companion object {
        const val KEY_SHORTCUT_TYPE = "shortcut_type"
    }
}
