package code.neon.app.musicplayer.activities

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The music player's what's-new screen; its button opens the changelog page, and shrinks while
 * the page is scrolled down.
 */
class WhatsNewFragment : Fragment() {
    var binding: Binding? = null

    /** The views of the screen that scrolling changes. */
    class Binding(val actionButton: View)

    companion object
}
