package code.neon.app.musicplayer.fragments.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.media2.MultiTextWatcher

/**
 * The music search screen's search bar: typing in its query field shows the clear button and
 * searches for the text, and an empty field brings the voice-search button back.
 */
class SearchFragment : Fragment() {

    /** The search bar's views: its bar, voice-search and clear buttons, and query field. */
    class Binding(val appBar: ViewGroup, val voiceSearch: View, val clearText: View, val searchView: EditText)

    lateinit var binding: Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val searchView = EditText(context)
        val voiceSearch = ImageButton(context)
        val clearText = ImageButton(context)
        clearText.isVisible = false
        val appBar = LinearLayout(context)
        appBar.addView(searchView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        appBar.addView(voiceSearch)
        appBar.addView(clearText)
        binding = Binding(appBar, voiceSearch, clearText, searchView)
        searchView.addTextChangedListener(MultiTextWatcher(this, 3))
        return appBar
    }

    /** Keeps the query as the screen's current search and shows the clear button for it. */
    fun search(query: String, force: Boolean, nextPage: Boolean) {
        Companion.query = query
        binding.voiceSearch.isVisible = false
        binding.clearText.isVisible = true
    }

    companion object {
        @JvmField
        var query: String? = null
    }
}
