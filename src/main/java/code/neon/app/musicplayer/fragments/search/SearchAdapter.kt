package code.neon.app.musicplayer.fragments.search

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import code.neon.app.musicplayer.model.Song

/**
 * The search screen's results: a page of found songs, each row its title and artist. Later pages
 * are appended to [items] by the result updater, which reports the inserted range itself.
 */
class SearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @set:JvmName("replaceItems")
    var items: List<Any> = emptyList()

    /** Shows the given list in place of the current one. */
    fun setItems(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).text = if (item is Song) item.title + " - " + item.artistName else item.toString()
    }
}
