package load

import android.view.Window

/** The system bars that an animation recolours (AnimatorUpdateDispatcher kind 11): those of [window]. */
class LoadState(val window: Window)
