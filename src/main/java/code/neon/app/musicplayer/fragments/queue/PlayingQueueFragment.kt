package code.neon.app.musicplayer.fragments.queue

import androidx.fragment.app.Fragment

/** The playing queue screen of the music player; its back button navigates up. */
class PlayingQueueFragment : Fragment()
