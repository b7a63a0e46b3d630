package extensions

import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog

/** Dialogs that a screen opens over itself. */
object DialogExtensions {
    @JvmStatic
    fun materialDialog(fragment: Fragment): MaterialDialog = MaterialDialog(fragment.requireContext())
}
