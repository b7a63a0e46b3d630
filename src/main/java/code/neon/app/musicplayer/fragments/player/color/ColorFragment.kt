package code.neon.app.musicplayer.fragments.player.color

import androidx.fragment.app.Fragment
import app.databinding.ToolbarHostBinding

/**
 * A now-playing screen of the music player; its back button closes the activity that shows it,
 * and its header is tinted with the playing song's colour through [binding].
 */
class ColorFragment : Fragment() {
    @JvmField
    var binding: ToolbarHostBinding? = null
}
