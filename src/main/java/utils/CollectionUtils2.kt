@file:JvmName("CollectionUtils2")

package utils

import android.content.Context
import android.widget.Toast

/** Shows the string resource this names as a toast; duration 0 is short, 1 long. */
fun Int.showToast(context: Context, duration: Int) {
    Toast.makeText(context, this, duration).show()
}

/** Shows the message as a toast; duration 0 is short, 1 long. */
fun showToast(context: Context, duration: Int, message: CharSequence) {
    Toast.makeText(context, message, duration).show()
}
