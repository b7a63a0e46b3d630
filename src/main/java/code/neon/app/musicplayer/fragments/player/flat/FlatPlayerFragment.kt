package code.neon.app.musicplayer.fragments.player.flat

import android.view.View
import androidx.fragment.app.Fragment

/**
 * A now-playing screen of the music player; its back button closes the activity that shows it,
 * and its header is tinted with the playing song's colour through [binding].
 */
class FlatPlayerFragment : Fragment() {
    var binding: Binding? = null

    /** The views of the screen that are tinted. */
    class Binding(val headerView: View)
}
