package code.neon.app.musicplayer.fragments.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media2.MultiTextWatcher
import app.search.ui.SearchClickListener
import app.search.ui.SearchEditorActionListener
import app.search.ui.SpeechResultListener

/**
 * The music search screen's search bar: typing in its query field shows the clear button and
 * searches for the text, and an empty field brings the voice-search button back. The voice button
 * asks the speech recognizer for the query, the clear button empties the field and the results.
 */
class SearchFragment : Fragment() {

    /**
     * The search bar's views: its bar, voice-search and clear buttons, and query field; the
     * results' loading bar and the bar kept above the keyboard ([keyboardPopup]; a guess: the top
     * app bar stands for it).
     */
    class Binding(val appBar: ViewGroup, val voiceSearch: View, val clearText: View, val searchView: EditText,
                  val progressBarSearch: ProgressBar, val keyboardPopup: View)

    lateinit var binding: Binding

    /** The found songs, a page at a time. */
    val searchAdapter = SearchAdapter()

    /** Starts the speech recognizer; its spoken text becomes the query. */
    val speechLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SpeechResultListener(this))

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
        val progressBarSearch = ProgressBar(context)
        progressBarSearch.isVisible = false
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.addView(appBar)
        root.addView(progressBarSearch)
        val results = RecyclerView(context)
        results.layoutManager = LinearLayoutManager(context)
        results.adapter = searchAdapter
        root.addView(results)
        binding = Binding(appBar, voiceSearch, clearText, searchView, progressBarSearch, appBar)
        searchView.addTextChangedListener(MultiTextWatcher(this, 3))
        searchView.setOnEditorActionListener(SearchEditorActionListener(this))
        voiceSearch.setOnClickListener(SearchClickListener(this, 0))
        clearText.setOnClickListener(SearchClickListener(this, 1))
        return root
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
