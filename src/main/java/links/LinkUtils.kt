package links

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens web links in the app that handles them. */
object LinkUtils {
    /** A context that is not an activity starts the viewer in a new task. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
