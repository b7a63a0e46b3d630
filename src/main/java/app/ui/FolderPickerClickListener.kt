/*
 * Handles the folder picker's button clicks, and action chooses the behavior. Action 0 just closes
 * the activity, which leaves the default canceled result. Action 1 first sets RESULT_CANCELED with
 * an empty intent. Action 2 opens a create-folder dialog whose save button hands the name field,
 * the dialog and a Callback2 to PickerClickListener. Any other action returns RESULT_OK with the
 * activity's current path under a decoded extra key.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import app.zennobex.Callback2
import app.parcel.ClickDispatcher
import app.ui3.StringResources
import com.rennolix.mp4mp3.videodownloader.FolderPickerActivity
import com.rennolix.mp4mp3.videodownloader.R
import dialogs.DialogStyles
import strings.StringDecoder

class FolderPickerClickListener(val activity: FolderPickerActivity, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.finish()
            1 -> {
                activity.setResult(Activity.RESULT_CANCELED, Intent())
                activity.finish()
            }
            2 -> {
                val createFolderCallback = Callback2(activity, 17)
                val inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_create_new_folder, null)
                val themedDialog = AppCompatDialog(activity, DialogStyles.DEFAULT_THEME)
                themedDialog.show()
                themedDialog.setContentView(inflate)
                // The same name field goes to the save listener and to the show listener, which
                // also receives the activity.
                val findViewById =
                    inflate.findViewById<EditText>(R.id.et_name)
                inflate.findViewById<TextView>(R.id.tv_cancel)!!.text =
                    StringResources.getString(R.string.lib_asreal_no)
                inflate.findViewById<TextView>(R.id.tv_cancel)!!
                    .setOnClickListener(ClickDispatcher(themedDialog, 9))
                inflate.findViewById<TextView>(R.id.tv_save)!!.setOnClickListener(
                    PickerClickListener(
                        createFolderCallback,
                        findViewById,
                        themedDialog,
                        0
                    )
                )
                themedDialog.setOnShowListener(EditTextShowListener(findViewById, activity))
                // A transparent window background lets the inflated layout's own background define
                // how the dialog looks.
                themedDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            }
            else -> {
                val intent = Intent()
                intent.putExtra(StringDecoder.b(-2105437396077684L, StringDecoder.b), activity.currentPath)
                // The result must be set before finish so that it is delivered to the calling
                // activity.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }

}
