@file:JvmName("ActivityDialogs")

package util

import androidx.fragment.app.FragmentActivity
import helpers.ActivityHelper

/** Opens the equalizer for the music (the audio settings' equalizer row). */
fun FragmentActivity.showDialog() {
    ActivityHelper.showEqualizer(this)
}
