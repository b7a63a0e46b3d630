package code.neon.app.musicplayer.fragments.backup

import androidx.fragment.app.Fragment

/** The music player's backup screen; its new-backup button asks for the backup's name. */
class BackupFragment : Fragment()
