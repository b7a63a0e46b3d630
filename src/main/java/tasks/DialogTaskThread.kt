package tasks

import com.rennolix.mp4mp3.app.HomeActivity

/**
 * The store choice dialog's background step (result 3 of MediaStreamHelper.onDialogAction), run while
 * the home screen's loading dialog shows. No store service answers here, so nothing is unlocked: the
 * step ends by hiding the loading dialog, and the dialog's choice stays as it was.
 */
class DialogTaskThread(@JvmField val owner: Any) : Thread() {

    override fun run() {
        val activity = HomeActivity.instance ?: return
        activity.runOnUiThread { activity.loadingDialog?.dismiss() }
    }
}
