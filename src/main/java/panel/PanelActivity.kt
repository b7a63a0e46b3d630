package panel

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** A music player screen with a now-playing panel in a bottom sheet, whose behavior its pages read. */
open class PanelActivity : AppCompatActivity() {
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
}
