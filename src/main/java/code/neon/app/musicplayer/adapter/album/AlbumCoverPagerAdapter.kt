package code.neon.app.musicplayer.adapter.album

import androidx.fragment.app.Fragment

/** The now-playing cover pager's pages. */
class AlbumCoverPagerAdapter {
    /** One page of the cover pager: a click on it while the panel is open runs the cover task. */
    class AlbumCoverFragment : Fragment()
}
