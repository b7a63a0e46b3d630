package progress

import android.view.View

/** A progress view that fades in: AnimatorUpdateDispatcher's default kind sets [fadeView]'s alpha. */
class ProgressAnimator(val fadeView: View)
