package app.adapter2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennolix.mp4mp3.videodownloader.R

/**
 * A row of the music search results (ItemsHolder kind 1): its picture, title and subtitle, any of
 * which the row's layout may lack.
 */
class ResultHolder(
    val owner: ItemsHolder,
    view: View,
    val viewType: Int,
) : RecyclerView.ViewHolder(view) {
    val imageContainer: View? = view.findViewById(R.id.imageContainer)
    val image: ImageView? = view.findViewById(R.id.image)
    val title: TextView? = view.findViewById(R.id.title)
    val subtitle: TextView? = view.findViewById(R.id.text)
}
