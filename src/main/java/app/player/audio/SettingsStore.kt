package app.player.audio

import android.content.SharedPreferences
import app.util.misc.MiscHelper
import code.neon.app.musicplayer.service.MusicService
import strings.StringDecoder

class SettingsStore(service: MusicService) {
    val prefs: SharedPreferences =
        service.getSharedPreferences(StringDecoder.decode(-284139334339700L, StringDecoder.table), 0)

    companion object {
        // Volatile, so a published instance is visible across threads.
        @Volatile
        var instance: SettingsStore? = null

        init {
            // decoded once when the class is loaded; the result is not used
            StringDecoder.lookup(-284616075709556L)
        }

        val lock = MiscHelper(17)
    }
}
