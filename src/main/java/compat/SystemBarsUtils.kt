package compat

import load.LoadState

/** Colours of the system bars. */
object SystemBarsUtils {

    /** Paints [state]'s status and navigation bars in [color]. */
    @JvmStatic
    fun applyColor(state: LoadState, color: Int) {
        state.window.statusBarColor = color
        state.window.navigationBarColor = color
    }
}
