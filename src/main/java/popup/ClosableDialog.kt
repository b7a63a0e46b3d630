package popup

import android.app.Dialog
import android.content.Context

/** A popup dialog with a close button, which dismisses it. */
open class ClosableDialog(context: Context) : Dialog(context)
