package code.neon.app.musicplayer.fragments.player.tiny

import androidx.fragment.app.Fragment
import app.databinding.SettingsBinding

/**
 * A now-playing screen of the music player; its toolbar (the binding's cancelButton view) is tinted
 * with the playing song's colour through [binding].
 */
class TinyPlayerFragment : Fragment() {
    @JvmField
    var binding: SettingsBinding? = null
}
