/*
 * Extension functions on AppCompatActivity, imported under two aliases, set window-level state:
 * full screen, keep-screen-on, bar icon brightness, bar and task colours. Status bar colour goes
 * to a status_bar view when the layout has one, and otherwise to the window. On older API levels
 * the bar colours are darkened by 10 % of HSV value, keeping the original alpha. Icon brightness
 * is chosen from a luma of the colour using the 0.299, 0.587 and 0.114 weights.
 */
@file:JvmName("WindowStyle")

package compat

import android.app.ActivityManager
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import callback.IndexedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.rennolix.mp4mp3.videodownloader.R
import androidx.appcompat.app.AppCompatActivity as CompatScreen
import androidx.appcompat.app.AppCompatActivity as ThemedActivity
import theme.ThemeColors
import ui.style.EdgeToEdgeSupport as Settings

/**
 * Messages from this handler are asynchronous, so synchronization barriers do not hold them back.
 */
fun createAsyncHandler(looper: Looper): Handler = Handler.createAsync(looper)

fun CompatScreen.updateStatusBarVisibility() {
    val fullScreen = Settings.isFullScreen()
    // Layouts without a status_bar view are left unchanged.
    val view = window.decorView.rootView.findViewById<View>(R.id.status_bar)
    if (view != null) {
        view.visibility = if (fullScreen) View.GONE else View.VISIBLE
    }
}

fun CompatScreen.setKeepScreenOn(enabled: Boolean) {
    if (enabled) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        return
    }
    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

fun CompatScreen.applyKeepScreenOn() {
    // The stored preference defaults to off when it has never been set.
    if (Settings.preferences.getBoolean("keep_screen_on", false)) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        return
    }
    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

/**
 * The token lets the action be cancelled later with removeCallbacksAndMessages(token); it runs
 * after 550 ms.
 */
fun postWithToken(handler: Handler, action: Runnable, token: String?): Boolean =
    handler.postDelayed(action, token, 550L)

fun ThemedActivity.applyFullScreen() {
    if (Settings.isFullScreen()) {
        val activityWindow = window
        val decorView = window.decorView
        // The controller picks its implementation for the running API level.
        val controller = WindowInsetsControllerCompat(activityWindow, decorView)
        // Hidden bars reappear briefly on a swipe and then hide again.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(7)
        if (Build.VERSION.SDK_INT >= 28) {
            // From API 28, content extends into the display cutout on the short edges.
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        val rootDecorView = window.decorView
        val insetsListener = IndexedCallback(29)
        ViewCompat.setOnApplyWindowInsetsListener(rootDecorView, insetsListener)
    }
}

fun CompatScreen.setLightNavigationBar(light: Boolean) {
    // The light navigation bar flag exists only from API 26, so older levels are left unchanged.
    if (Build.VERSION.SDK_INT >= 26) {
        val decorView = window.decorView
        val systemUiVisibility = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (light) {
            systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }
    }
}

fun ThemedActivity.updateNavigationBarTheme() {
    val color = ThemeColors.primaryColor(this)
    val red = Color.red(color) * 0.299
    val greenAndRed = Color.green(color) * 0.587 + red
    // a bright color gets dark bar icons
    setLightNavigationBar(1 - (Color.blue(color) * 0.114 + greenAndRed) / 255 < 0.4)
}

fun CompatScreen.setLightStatusBar(light: Boolean) {
    if (Build.VERSION.SDK_INT >= 23) {
        val decorView = window.decorView
        val systemUiVisibility = decorView.systemUiVisibility
        if (light) {
            decorView.systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            return
        }
        decorView.systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

fun ThemedActivity.updateStatusBarTheme(color: Int) {
    val red = Color.red(color) * 0.299
    val greenAndRed = Color.green(color) * 0.587 + red
    // a bright color gets dark bar icons
    setLightStatusBar(1 - (Color.blue(color) * 0.114 + greenAndRed) / 255 < 0.4)
}

fun CompatScreen.applyNavigationBarColor(color: Int) {
    if (Build.VERSION.SDK_INT < 26) {
        val activityWindow = window
        val alpha = Color.alpha(color)
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // darken by 10%
        hsv[2] *= 0.9f
        // HSVToColor gives an opaque colour, so its alpha is masked off and the original alpha is
        // put back; a colour with alpha 0x80 keeps 0x80.
        activityWindow.navigationBarColor = (alpha shl 24) + (0xffffff and Color.HSVToColor(hsv))
    } else {
        window.navigationBarColor = color
    }
}

fun ThemedActivity.applyStatusBarColor(color: Int) {
    val view = window.decorView.rootView.findViewById<View>(R.id.status_bar)
    if (view != null) {
        if (Build.VERSION.SDK_INT >= 23) {
            view.setBackgroundColor(color)
        } else {
            val alpha = Color.alpha(color)
            val hsv = FloatArray(3)
            Color.colorToHSV(color, hsv)
            hsv[2] *= 0.9f
            view.setBackgroundColor((alpha shl 24) + (0xffffff and Color.HSVToColor(hsv)))
        }
    } else if (Build.VERSION.SDK_INT >= 23) {
        window.statusBarColor = color
    } else {
        val activityWindow = window
        val alpha = Color.alpha(color)
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[2] *= 0.9f
        activityWindow.statusBarColor = (alpha shl 24) + (0xffffff and Color.HSVToColor(hsv))
    }
    // Icon brightness follows the theme's primary colour, not the colour just applied.
    updateStatusBarTheme(ThemeColors.primaryColor(this))
}

fun ThemedActivity.applyTaskColor(color: Int) {
    // Full alpha is forced so the task colour is always opaque.
    val opaqueColor = color or 0xff000000.toInt()
    if (Build.VERSION.SDK_INT >= 28) {
        setTaskDescription(ActivityManager.TaskDescription(title as String?, 0, opaqueColor))
        return
    }
    // Before API 28 only the title is set and the colour is not used.
    val taskTitle = title as String?
    setTaskDescription(ActivityManager.TaskDescription(taskTitle))
}

fun ThemedActivity.applyThemeTaskColor() {
    applyTaskColor(ThemeColors.primaryColor(this))
}
