package code.neon.app.musicplayer.fragments.player.gradient

import androidx.fragment.app.Fragment

/**
 * A now-playing screen of the music player; it keeps the navigation bar's height below it
 * ([bottomInset]), which its insets listener pads its view by.
 */
class GradientPlayerFragment : Fragment() {
    @JvmField
    var bottomInset: Int = 0
}
