package app.adapter2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennolix.mp4mp3.videodownloader.R

/**
 * A row of the storage list (ItemsHolder kind 2), which shows the volume's title.
 */
class StorageHolder(val owner: ItemsHolder, view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById<TextView>(R.id.title)!!
}
