package code.neon.app.musicplayer.fragments.player

import androidx.fragment.app.Fragment

/** The now-playing cover page that shows the song's lyrics; a click on it opens the lyrics screen. */
class CoverLyricsFragment : Fragment()
