package activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The activity that hosts the music screens. Their adapters inflate and lay out their rows in it,
 * and find its navigation controller through its fragment container.
 */
open class HostActivity : AppCompatActivity()
