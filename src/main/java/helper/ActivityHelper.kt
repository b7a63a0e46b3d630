package helper

import android.app.Activity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import panel.PanelActivity

/** Moves between the music player's screens. */
object ActivityHelper {
    /** Opens the now-playing panel of the player screen that the page is shown in. */
    @JvmStatic
    fun open(activity: Activity) {
        (activity as? PanelActivity)?.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
