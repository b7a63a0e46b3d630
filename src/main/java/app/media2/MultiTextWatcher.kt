/*
 * One TextWatcher serves several screens. It picks its behaviour by kind and casts target to the
 * type that kind needs. Kind 0 hides an InputDialog's visible b8k view once the trimmed text is
 * non-empty. Kind 1 calls I() on a file picker fragment after each edit. Kind 3 drives a
 * SearchFragment. Kind 2, and any value other than 0, 1 and 3, forwards every change to a
 * HexColorEntryAction. beforeTextChanged takes no action for any kind.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.media2

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import app.ui.dialog.HexColorEntryAction
import code.neon.app.musicplayer.fragments.search.SearchFragment
import com.rennolix.mp4mp3.videodownloader.R
import com.nononsenseapps.filepicker.AbstractFilePickerFragment

@Suppress("UNUSED_PARAMETER")
internal class MultiTextWatcher(private val target: Any, private val kind: Int) : TextWatcher {

    private fun onBeforeChangeStarted(s: Int, start: Int, count: Int, after: CharSequence) {
    }

    private fun onChangeEvent(s: Int, start: Int, count: Int, after: CharSequence) {
    }

    private fun onChangeSegment(s: Int, start: Int, count: Int, after: CharSequence) {
    }

    private fun onChangeHint(s: Int, start: Int, count: Int, after: CharSequence) {
    }

    private fun onChangeCounted(s: Int, start: Int, count: Int, after: CharSequence) {
    }

    private fun onChangeItem(s: Int, start: Int, count: Int, after: CharSequence) {
    }

    private fun onAfterChangedInternal(s: Editable?) {
    }

    private fun onChangeFlagged(s: Int, start: Int, count: Int, after: CharSequence) {
    }

    private fun onChangeGroup(s: Int, start: Int, count: Int, after: CharSequence) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            1 -> {
            }
            2 -> {
            }
            3 -> {
            }
        }
    }

    @Suppress("USELESS_CAST")
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Kinds 0, 1 and 3 do nothing while the text changes. Every other kind receives the whole
        // current text on each keystroke, not just the changed span.
        when (kind) {
            0, 1 -> {
            }
            3 -> return
            else -> (target as HexColorEntryAction).invoke(s.toString())
        }
    }

    @Suppress("RemoveRedundantQualifierName")
    override fun afterTextChanged(s: Editable?) {
        // This runs after each edit is applied. Kind 2 and unknown kinds skip this step.
        when (kind) {
            0 -> {
                val view = target as InputDialog
                val button = view.findViewById<TextView>(R.id.b8k)
                val text = s?.toString()
                // Null input gives null, which TextUtils.isEmpty treats as empty, so the button
                // keeps its state.
                val newText = if (s == null ||
                    text == null
                ) {
                    null
                } else InputDialog.trim(text).toString()
                // The button is hidden only while it is still VISIBLE, so later keystrokes leave
                // tb alone. INVISIBLE keeps the button's layout space.
                if (!TextUtils.isEmpty(newText) &&
                    button != null &&
                    button.visibility == View.VISIBLE
                ) {
                    button.visibility = View.INVISIBLE
                    val editText = view.findViewById<EditText>(R.id.tb)
                    editText?.isSelected = false
                }
            }
            1 -> {
                val fragment = target as AbstractFilePickerFragment<*>
                fragment.I()
            }
            3 -> {
                val view = target as SearchFragment
                // Empty text brings back the idle bar: voice search is shown and the clear button
                // is hidden, animated on appBar. binding must be non-null, or !! throws.
                if (s == null || s.isEmpty()) {
                    TransitionManager.beginDelayedTransition(view.binding!!.appBar, null)
                    view.binding!!.voiceSearch.isVisible = true
                    view.binding!!.clearText.isVisible = false
                } else {
                    // Each change to non-empty text starts a new search with both flags false.
                    view.search(s.toString(), false, false)
                }
            }
            else -> return
        }
    }
}
