package code.neon.app.musicplayer.fragments.backup

import androidx.appcompat.app.AppCompatActivity

/** The music player's restore screen; its cancel button closes it. */
class RestoreActivity : AppCompatActivity()
