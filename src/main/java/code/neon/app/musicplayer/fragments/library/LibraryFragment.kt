package code.neon.app.musicplayer.fragments.library

import androidx.fragment.app.Fragment
import app.databinding.MainBinding

/**
 * The music player's library screen; its app bar ([binding]'s secondary view) is expanded again
 * on each change of destination.
 */
class LibraryFragment : Fragment() {
    var binding: MainBinding? = null
}
