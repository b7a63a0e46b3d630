package app.dialog

import androidx.fragment.app.Fragment

/** Produces the activity of a playlist dialog, whose view model store the dialog shares. */
class DialogActivityLambda(
    private val fragment: Fragment,
) : () -> Any {

    /**
     * requireActivity throws IllegalStateException if the dialog is not attached to an activity.
     */
    override fun invoke(): Any {
        return fragment.requireActivity()
    }
}
