package support

import android.content.Context
import android.net.Uri
import android.text.InputType
import android.widget.EditText
import androidx.core.graphics.TypefaceCompatUtil
import com.afollestad.materialdialogs.MaterialDialog
import java.nio.ByteBuffer

/** Helpers over the support and dialog libraries, in the form the app's callers call them. */
object SupportHelpers {
    /** The file behind a content URI, mapped into memory; null when it can't be opened. */
    @JvmStatic
    fun mapFile(context: Context, uri: Uri): ByteBuffer? = TypefaceCompatUtil.mmap(context, null, uri)

    /**
     * Adds a one-line text field to the dialog, filled with prefill and showing hint, and hands its
     * text to callback when the positive button is pressed. mask marks the arguments left at their
     * defaults (bit 0 the hint).
     */
    @JvmStatic
    fun input(dialog: MaterialDialog, hint: String?, prefill: CharSequence?, callback: (MaterialDialog, CharSequence) -> Unit, mask: Int): MaterialDialog {
        val field = EditText(dialog.windowContext)
        field.inputType = InputType.TYPE_CLASS_TEXT
        if (mask and 1 == 0) field.hint = hint
        field.setText(prefill)
        dialog.view.contentLayout.addCustomView(null, field, false, false, false)
        return dialog.positiveButton(null, null) { callback(it, field.text) }
    }
}
