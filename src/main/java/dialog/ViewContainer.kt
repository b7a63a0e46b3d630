package dialog

import android.app.Activity
import android.app.Dialog

/**
 * The store's choice dialog as its check (kinds 22 to 24 of app.task.DispatchRunnable) answers it:
 * [fragment] is the dialog shown over its activity.
 */
class ViewContainer(@JvmField val fragment: ChoiceDialog) {

    /** A dialog shown over [activity]; [selection] is the chosen item, [confirm] marks it chosen. */
    class ChoiceDialog(@JvmField val activity: Activity, @JvmField val dialog: Dialog) {
        @JvmField var selection: Any? = null
        @JvmField var confirmed = false

        fun confirm() {
            confirmed = true
        }

        fun dismiss() = dialog.dismiss()
    }
}
