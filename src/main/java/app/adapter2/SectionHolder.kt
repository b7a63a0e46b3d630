package app.adapter2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import code.neon.app.musicplayer.model.Home
import com.rennolix.mp4mp3.videodownloader.R

/**
 * A section of the music home screen (ItemsHolder kind 0, types 0 and 2, and any type it does not
 * know): its title, the row of its items and the area that opens the whole section.
 */
open class SectionHolder(val owner: ItemsHolder, view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById<TextView>(R.id.title)!!
    val recyclerView: RecyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
    val clickableArea: View = view.findViewById<View>(R.id.clickable_area)!!

    /** Shows the section's title. */
    fun bind(home: Home) {
        title.setText(home.titleRes)
    }
}

/** A home section of types 1 and 3, laid out as the others. */
class SimpleSectionHolder(owner: ItemsHolder, view: View) : SectionHolder(owner, view)

/** The favourites section (type 4), whose row ItemsHolder fills with cards itself. */
class FavouritesSectionHolder(owner: ItemsHolder, view: View) : SectionHolder(owner, view)
