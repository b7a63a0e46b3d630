package listeners

import android.view.View

/**
 * Told when an artist of a music list is tapped: the tapped view (the shared element of the move
 * to the artist's details) and the artist's id.
 */
interface ArtistClickListener {
    fun onArtistClick(view: View, id: Long)
}
