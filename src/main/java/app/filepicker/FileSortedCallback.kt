package app.filepicker

import androidx.recyclerview.widget.SortedListAdapterCallback
import java.io.File
import pickeradapters.PlaceholderAdapter

/**
 * Orders the file picker's files, folders first and then by name ignoring case, for the loader
 * that lists them; a file is the same item, with the same contents, when its path is the same.
 */
class FileSortedCallback(val loader: FileListLoader, adapter: PlaceholderAdapter) : SortedListAdapterCallback<Any>(adapter) {
    override fun compare(o1: Any, o2: Any): Int {
        val a = o1 as File
        val b = o2 as File
        if (a.isDirectory != b.isDirectory) {
            return if (a.isDirectory) -1 else 1
        }
        return a.name.compareTo(b.name, ignoreCase = true)
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    override fun areItemsTheSame(item1: Any, item2: Any): Boolean = item1 == item2
}
