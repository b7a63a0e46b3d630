// Kind 3 reads members internal to material-dialogs (its listeners and the list adapter's state);
// nothing creates that kind.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.listeners

import android.content.Intent
import android.os.Build
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.CheckBox
import android.widget.Toast
import androidx.core.content.FileProvider
import app.adapter2.ItemsHolder
import app.async.FormatUtils
import app.ui3.AppState as AppPrefs
import app.ui3.Analytics as EventLogger
import app.ui3.PlayerPresenter as PanelPresenter
import app.core.PendingAction
import app.ui3.DetailPlayerView as PlayerPanel
import app.core.SettingsDialog
import app.ui3.StringResources as TextResources
import com.rennolix.mp4mp3.app.HomeActivity
import com.rennolix.mp4mp3.app.PlayerSlidingPanel
import activity.HostActivity
import com.rennolix.mp4mp3.app.y.ToggleImageView
import com.rennolix.mp4mp3.videodownloader.R
import strings.StringDecoder
import ui.style.EdgeToEdgeSupport
import java.io.File
import java.net.MalformedURLException
import java.net.URL

/**
 * Click listener shared by several views; [kind] selects the action.
 *
 * @param target The object the action works on.
 * @param arg The second object the action needs.
 */
class ClickActionListener(
    private val kind: Int,
    private val target: Any,
    private val arg: Any
) : View.OnClickListener {

    /**
     * Takes the same values as the primary constructor, with arg first and kind last.
     */
    constructor(arg: Any, target: Any, kind: Int, flag: Boolean) : this(
        kind, target, arg
    )

    /**
     * Kind 1 is a file, 2 a toggle, 3 a dialog button, 4 the browser, and any other
     * value adaptive color. target and arg must be of the matching types or the casts throw.
     */
    override fun onClick(v: View) = when (kind) {
        1 -> onFileClick(v)
        2 -> onToggleClick(v)
        // Kind 3 was material-dialogs' own action-button click, which the library runs itself.
        3 -> Unit
        4 -> onBrowserClick(v)
        else -> onAdaptiveColorClick(v)
    }

    /**
     * Opens arg as a file in another app through a FileProvider content URI, using the host
     * activity of target; the authority is the package name plus a fixed suffix.
     */
    private fun onFileClick(v: View) {
        val holder = target as ItemsHolder
        val mRO = holder.host as HostActivity

        val file = arg as File
        val extension = FormatUtils.getExtension(file.name)
        val uri = FileProvider.getUriForFile(mRO,
                mRO.packageName + StringDecoder.decode(-1971142358666356L, StringDecoder.data), file)

        // With no extension, or one MimeTypeMap doesn't know, a fixed fallback type is used;
        // substring(1) drops the first character, so an extension given as ".mp4" is looked up as
        // "mp4".
        var finalMime = if (extension == null) {
            StringDecoder.decode(-1971301272456308L, StringDecoder.data)
        } else {
            MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(extension.substring(1))
                    ?: StringDecoder.decode(-1971318452325492L, StringDecoder.data)
        }

        val intent = Intent()
        intent.action = StringDecoder.decode(-1971185308339316L, StringDecoder.data)
        intent.setDataAndType(uri, finalMime)
        // The grants let the receiving app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)

        // On API 23 and below the intent also gets FLAG_ACTIVITY_NEW_TASK.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val manager = mRO.packageManager

        // Checking for a handler first keeps startActivity from throwing when no app can open the
        // type; the user sees a toast instead.
        if (intent.resolveActivity(manager) != null) {
            mRO.startActivity(intent)
        } else {
            val msg = TextResources.getString2(R.string.toast_no_player)
            val message = Toast.makeText(mRO, msg, Toast.LENGTH_LONG)
            message.show()
        }
    }

    private fun onToggleClick(v: View) {
        val el = target as ToggleImageView

        if (el.checked) {
            throw NullPointerException()
        }
        throw NullPointerException()
    }

    /**
     * Both arg and target are HomeActivity; the web view is created on demand, and if it is still
     * null afterwards the click does nothing.
     */
    private fun onBrowserClick(v: View) {
        val activity = arg as HomeActivity
        val browserOwner = target as HomeActivity

        if (browserOwner.webView == null) {
            browserOwner.initWebView()
        }

        if (browserOwner.webView != null) {
            // Analytics failures are swallowed so logging never stops the click.
            try {
                EventLogger.getInstance()
                EventLogger.log(StringDecoder.decode(-1726647050374260L, StringDecoder.data))
            } catch (e: Exception) {
                // ignore
            }

            // A URL that fails to parse leaves host null, which falls through to openBrowser.
            var host: String? = null
            try {
                host = URL(browserOwner.webView!!.url).host
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            }

            // When the current page's host contains the fixed marker, this listener and the view
            // are stored on the browser client as pending action kind 8 before another page loads;
            // otherwise the browser opens directly.
            if (host != null && host.contains(StringDecoder.decode(-1726677115145332L, StringDecoder.data))) {
                activity.browserHelper
                        .client.pendingAction = PendingAction(8, this, v)
                browserOwner.webView?.loadUrl(StringDecoder.decode(-1726707179916404L, StringDecoder.data))
            } else {
                activity.openBrowser(v)
            }
        }
    }

    /**
     * Sets the adaptive color setting to the opposite of the arg checkbox's current state and
     * copies it to the settings dialog's checkbox; any exception, including a wrong cast, is only
     * printed.
     */
    private fun onAdaptiveColorClick(v: View) {
        try {
            val checked = !(arg as CheckBox).isChecked

            AppPrefs.dynamicColors = checked
            (target as SettingsDialog).adaptiveColorCheck.isChecked = checked
            // Stored as an int, so a checkbox that was checked gives false and writes 0.
            run { AppPrefs.prefs }
                .edit()
                .putInt(
                    StringDecoder.decode(-1888507187891316L, StringDecoder.data),
                    if (AppPrefs.dynamicColors) 1 else 0
                )
                .apply()

            // The second store holds the same value as a boolean; a failure there is logged and
            // does not skip the player refresh.
            try {
                EdgeToEdgeSupport.sharedPreferences.edit()
                    .putBoolean("adaptive_color_app", AppPrefs.dynamicColors)
                    .apply()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // The player container is one of two panel types, and both refresh through the same
            // presenter type; any other type throws ClassCastException into the outer catch.
            val layout = HomeActivity.instance.playerContainer
            if (layout is PlayerSlidingPanel) {
                (layout.presenter as PanelPresenter).refresh(null)
            } else {
                ((layout as PlayerPanel).presenter as PanelPresenter).refresh(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
