package cards

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import code.neon.app.musicplayer.model.Song
import com.rennolix.mp4mp3.videodownloader.R

/**
 * The sideways row of cards of a music home section (the favourites): one card of [layoutRes] an
 * item, a song's card showing its title.
 */
class CardAdapter(
    private val activity: FragmentActivity,
    private val items: MutableList<Any?>,
    private val layoutRes: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(layoutRes, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val song = items[position] as? Song ?: return
        holder.itemView.findViewById<TextView>(R.id.title)?.text = song.title
    }
}
