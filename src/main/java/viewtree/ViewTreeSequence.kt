package viewtree

import android.view.View
import android.view.ViewGroup
import kotlin.coroutines.Continuation

/**
 * The body of a sequence that yields a view and then every view below it, depth first; completion
 * is the continuation a caller may resume after the walk, unused by the walk itself.
 */
fun ViewTreeSequence(view: View, completion: Continuation<Unit>?): suspend SequenceScope<View>.() -> Unit = {
    yield(view)
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            yieldAll(sequence(ViewTreeSequence(view.getChildAt(i), completion)))
        }
    }
}
