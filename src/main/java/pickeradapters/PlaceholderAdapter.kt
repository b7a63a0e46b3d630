package pickeradapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nononsenseapps.filepicker.FilePickerFragment

/**
 * An adapter with no rows for the file picker's sorted list while its loader fills it off
 * screen: the list's changes reach nothing shown. Rows would come from the picker's own holders.
 */
class PlaceholderAdapter(private val fragment: FilePickerFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        fragment.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }
}
