package app.async

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the saved videos list (ItemsHolder kind 3); the adapter looks its views up and sets
 * them.
 */
class VideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var thumbnail: ImageView
    lateinit var nameView: TextView
    lateinit var sizeView: TextView
    lateinit var rootItem: LinearLayout
}
